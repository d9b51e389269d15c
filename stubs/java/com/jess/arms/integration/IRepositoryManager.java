// Stand-in for MVPArms (com.jess.arms): where models get their Retrofit and cache services.
package com.jess.arms.integration;

public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
