package com.cyrano.taozhihui.app.data.api;

import android.os.Environment;

import com.google.a.a.a.a.a.a_2;
import com.cyrano.taozhihui.app.config.applyOptions.intercept.LoggingInterceptor;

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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkhttpClientFactory {

    private static boolean ExistSDCard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }


    public static OkHttpClient create(long time) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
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

    public static OkHttpClient create(Interceptor interceptor, long time) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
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

    private static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            a_2.a(e);
        }
        return null;
    }

    // Platform default trust manager, validating server certificates against the system trust store
    private static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
