/*
 * For every OkHttp request, proceeds with a copy whose Accept header is set to application/json,
 * replacing any earlier Accept value.
 */
package app.setup;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求拦截器：声明接受 JSON 回复
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build());
    }
}
