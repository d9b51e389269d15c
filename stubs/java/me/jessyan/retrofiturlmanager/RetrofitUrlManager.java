// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): a request whose "Domain-Name" header
// names a registered domain is sent to that domain's scheme, host and port; the header is removed.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the rewriting ahead of the builder's own interceptors, so they see the final address.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        builder.interceptors().add(0, mInterceptor);
        return builder;
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = mDomainNameHub.get(domainName);
        if (domainUrl != null) {
            newRequest.url(request.url().newBuilder()
                    .scheme(domainUrl.scheme())
                    .host(domainUrl.host())
                    .port(domainUrl.port())
                    .build());
        }
        return newRequest.build();
    }
}
