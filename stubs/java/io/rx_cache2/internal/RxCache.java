// Stand-in for RxCache (io.rx_cache2): an in-memory cache behind provider interfaces. A provider method
// takes the loader Observable, optionally a DynamicKey and an EvictProvider, and answers
// Observable<Reply<T>>: the kept data while it is valid, otherwise the loader's data, which is then kept.
package io.rx_cache2.internal;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

/**
 * Unlike the library, where an RxCache is made with RxCache.Builder and a persistence directory,
 * this stub is built with its default constructor.
 */
public final class RxCache {
    /**
     * Records are held only in memory and are gone when the process ends. The library's RxCache
     * also writes them to disk and can answer with a persistence source.
     */
    private final Map<String, Record> records = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(providers, method, args);
                });
    }

    private Observable<Reply<Object>> provide(Class<?> providers, Method method, Object[] args) {
        Observable<?> loader = null;
        Object key = "";
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = (Observable<?>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = ((EvictProvider) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        String providerKey = providers.getName() + "#" + method.getName() + "$";
        String recordKey = providerKey + key;
        Observable<?> load = loader;
        boolean evictAll = evict;
        return Observable.defer(() -> {
            if (evictAll) {
                // An EvictProvider drops every key of this provider, not only the one asked for.
                for (Iterator<String> it = records.keySet().iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(providerKey)) {
                        it.remove();
                    }
                }
            }
            Record record = records.get(recordKey);
            if (record != null && (lifeMillis == 0 || System.currentTimeMillis() - record.time < lifeMillis)) {
                return Observable.just(new Reply<Object>(record.data, Source.MEMORY));
            }
            return load.map(data -> {
                records.put(recordKey, new Record(data, System.currentTimeMillis()));
                return new Reply<Object>(data, Source.CLOUD);
            });
        });
    }

    private static final class Record {
        final Object data;
        final long time;

        Record(Object data, long time) {
            this.data = data;
            this.time = time;
        }
    }
}
