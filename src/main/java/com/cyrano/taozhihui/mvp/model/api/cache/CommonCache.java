/*
 * Declares an RxCache provider. getUsers wraps a source list Observable, keeps a separate entry
 * per DynamicKey, evicts when the EvictProvider asks, and hands back the list inside a Reply.
 */
package com.cyrano.taozhihui.mvp.model.api.cache;

import com.cyrano.taozhihui.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {

    // 用户列表缓存 60 小时
    @LifeCache(duration = 60, timeUnit = TimeUnit.HOURS)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> oUser, DynamicKey dynamicKey, EvictProvider evictProvider);
}
