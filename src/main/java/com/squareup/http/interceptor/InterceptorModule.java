package com.squareup.http.interceptor;

/** The OkHttp interceptors' bindings. */
@dagger.Module
public abstract class InterceptorModule {
}
