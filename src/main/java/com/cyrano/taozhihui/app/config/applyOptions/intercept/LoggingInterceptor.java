/*
 * Logs each request through Timber before sending it, then logs either the failure or the status
 * code, final URL and elapsed milliseconds of the answer.
 */
package com.cyrano.taozhihui.app.config.applyOptions.intercept;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Logs each request and its answer (status and time taken) through Timber.
 */
public class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Timber.d("--> %s %s", request.method(), request.url());
        // System.nanoTime is used because it measures elapsed time and does not jump when the wall
        // clock changes.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Timber.d("<-- HTTP FAILED: %s %s", request.url(), e);
            // The exception is rethrown after logging, so the caller still sees the same failure.
            throw e;
        }
        // toMillis truncates, so 1,999,999 ns is logged as 1 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // The URL is read from the response's request, so after a redirect it can differ from the
        // URL in the first log line.
        Timber.d("<-- %d %s (%dms)", response.code(), response.request().url(), tookMs);
        return response;
    }
}
