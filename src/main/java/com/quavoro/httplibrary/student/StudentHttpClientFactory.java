/*
 * Builds a new OkHttpClient for student requests on every invoke. The client retries on connection
 * failure, uses a 15-second connect timeout and 20-second read and write timeouts, adds a header
 * interceptor and takes cookies from StudentCookieHelper's jar.
 */
package com.quavoro.httplibrary.student;

import com.quavoro.httplibrary.student.cookie.StudentCookieHelper;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class StudentHttpClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        StudentHttpManager manager = StudentHttpManager.INSTANCE;
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new StudentHttpManager.HeaderInterceptor()).cookieJar(StudentCookieHelper.INSTANCE.getOkHttpCookieJar()).build();
    }
}
