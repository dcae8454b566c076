/*
 * Hands out one Retrofit service object per interface class. All of them share a single Retrofit
 * and OkHttp client built on the first get call. The client's interceptor adds the stored login
 * token to each request. The Gson and RxJava2 factories let services return parsed objects as
 * RxJava types.
 */
package com.taltavia.mvp.net;

import android.text.TextUtils;

import com.taltavia.app.MyApplication;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口的创建与缓存；每个请求带上登录 token（Authorization: Bearer &lt;token&gt;）
 */
public class XApi {
    private static Retrofit retrofit;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <S> S get(Class<S> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit().create(service);
            services.put(service, api);
        }
        return (S) api;
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // Read on every request, so a token saved or cleared after the client is
                        // built applies from the next call.
                        String token = SharedPreferencesUtils.getString(MyApplication.getInstance(), ConfigSP.SP_TOKEN, "");
                        Request request = chain.request();
                        // With an empty token the request goes out unchanged; header() replaces
                        // any Authorization header already present.
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
