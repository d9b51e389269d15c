/*
 * Builds OkHttp clients that send every request through a rerouting interceptor, then any caller
 * interceptor, then logging. The clients do not follow redirects and retry on connection failure.
 * Timeouts are applied in milliseconds. When a TLS context can be set up, the clients validate
 * servers with the platform's default X509 trust manager. The public toBackend(HttpUrl) can be
 * used on its own to see where a URL would be sent.
 */
package com.cyrano.taozhihui.app.data.api;

import android.os.Environment;

import com.cyrano.taozhihui.app.config.applyOptions.intercept.LoggingInterceptor;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpClientFactory {

    private static boolean ExistSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    /**
     * Timeout rule: time 2000 gives 2000 ms for connect, read and write, while time 0 or a
     * negative value gives 5000 ms each from RetrofitConfig.
     */
    public static OkHttpClient create(long time) {
        // toBackend is added first, so LoggingInterceptor and the network see the rewritten URL.
        // With followRedirects(false), a 3xx response is handed back to the caller unchanged.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(OkhttpClientFactory::toBackend)
                .addInterceptor(new LoggingInterceptor())
                .followRedirects(false)
                .connectTimeout(time > 0 ? time : RetrofitConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(time > 0 ? time : RetrofitConfig.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(time > 0 ? time : RetrofitConfig.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        // If the TLS context cannot be built this is null, and the builder keeps OkHttp's own
        // default socket factory.
        SSLSocketFactory sslSocketFactory = getSslSocketFactory();
        if (sslSocketFactory != null) {
            httpClientBuilder.sslSocketFactory(sslSocketFactory, getX509TrustManager());
        }
        return httpClientBuilder.build();
    }

    /**
     * Same setup as create(long), with the caller's interceptor placed between rerouting and
     * logging.
     */
    public static OkHttpClient create(Interceptor interceptor, long time) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(OkhttpClientFactory::toBackend)
                .addInterceptor(interceptor)
                .addInterceptor(new LoggingInterceptor())
                .followRedirects(false)
                .connectTimeout(time > 0 ? time : RetrofitConfig.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(time > 0 ? time : RetrofitConfig.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(time > 0 ? time : RetrofitConfig.WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        SSLSocketFactory sslSocketFactory = getSslSocketFactory();
        if (sslSocketFactory != null) {
            httpClientBuilder.sslSocketFactory(sslSocketFactory, getX509TrustManager());
        }
        return httpClientBuilder.build();
    }

    /**
     * With the system property backend.url set (e.g. http://127.0.0.1:8080/), the url with that scheme, host and
     * port instead of the ones it names; without it, the url itself.
     */
    public static HttpUrl toBackend(HttpUrl url) {
        // The property is read on every call, so setting or clearing it redirects later requests
        // without rebuilding the client.
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(backend);
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
    }

    /** Every request goes where toBackend(HttpUrl) points it. */
    private static Response toBackend(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = toBackend(request.url());
        // When toBackend returns the same instance, the original request is passed on untouched.
        // Otherwise only its URL is swapped, and the headers and body are kept.
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    private static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is presented. Server
            // certificates are checked by the default trust manager.
            sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // On failure the error is only printed, and the method returns null, which create
            // treats as "keep the default".
            e.printStackTrace();
        }
        return null;
    }

    // Platform default trust manager, validating server certificates against the system trust store
    private static X509TrustManager getX509TrustManager() {
        try {
            // Initialising with a null KeyStore makes the factory use the system trust store. The
            // loop returns the first X509 manager it finds.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // Checked lookup failures are rethrown unchecked, so client creation fails instead of
            // continuing without a trust manager.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
