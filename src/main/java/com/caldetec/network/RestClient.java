/*
 * Builds Retrofit service proxies over OkHttp in two ways. The society-backend path adds an API
 * key and a basic-auth header to every request and waits up to 60 seconds to connect or read. The
 * config-server path adds only a key and keeps OkHttp's default timeouts. Each call builds a fresh
 * client, so services made by separate calls share no connection pool.
 */
package com.caldetec.network;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

public class RestClient {

    /**
     * A service on the society's base URL; each request carries the API key and the user's
     * basic-auth credentials.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, String apiKey, String userName, String password) {
        // Credentials.basic encodes "userName:password" once here, so every request of this
        // service sends the same header value.
        String credentials = Credentials.basic(userName, password);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("key", apiKey)
                        .header("Authorization", credentials)
                        .build()))
                .build();
        // Converters are tried in the order added: scalars take String and primitive return types
        // as raw bodies, and Gson, which accepts any type, handles the rest.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    /**
     * A service on the common config server; replies are plain JSON turned into objects.
     */
    public static <S> S createServiceJson(Class<S> serviceClass, String url, String key) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("key", key).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
