package com.zenrinix.store.net;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 功能：读取返回体的文本后交给子类处理
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        // peekBody copies the body, so the original stays unread for the next consumer when the
        // subclass returns the response unchanged.
        String result = response.peekBody(Long.MAX_VALUE).string();
        return intercept(response, url, result);
    }

    /**
     * Package-private: HandleErrorInterceptor overrides it with package access.
     */
    abstract Response intercept(@NonNull Response response, String url, String result);
}
