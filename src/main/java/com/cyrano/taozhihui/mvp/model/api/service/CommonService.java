package com.cyrano.taozhihui.mvp.model.api.service;

/**
 * Declares no requests, so a Retrofit proxy of it has no methods to call.
 */
public interface CommonService {
    /**
     * 可以自行在这里写几个 rxjava 的请求,建议放在此集合内,这样可以让所有请求只使用一个 Service
     * 不过项目维护起来比较容易找到对应的请求
     */
}
