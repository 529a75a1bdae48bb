/*
 * Same setup as HttpClient, but the service targets URLContacts.BASE_URL_WX and has its own
 * OkHttpClient, connection pool and builder. The holders form a chain: getHttpService loads
 * HttpServiceHolder, whose initialiser loads RetrofitHolder, which builds the client once on first
 * use. Each request carries the hashed appToken, its timestamp and the platform User-Agent, and is
 * logged with the same header filter.
 */
package com.sytenia.http;

import android.os.Build;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.sytenia.constant.Constants;
import com.sytenia.utils.Sha256;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class HttpClientWx {
    static HttpService getHttpService() {
        return HttpServiceHolder.REST_SERVICE;
    }

    private static final class HttpServiceHolder {
        /**
         * Created once on first access; later calls return the same proxy.
         */
        private static final HttpService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
    }


    private static final class RetrofitHolder {

        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(URLContacts.BASE_URL_WX)
                .client(OKHttpHolder.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    private static final class OKHttpHolder {

        private static final int TIME_OUT = 60;
        /**
         * Separate from HttpClient's builder; reached only from RetrofitHolder's initialiser here,
         * so interceptors are not stacked.
         */
        static OkHttpClient.Builder builder;

        static OkHttpClient getOkHttpClient() {
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }
            builder.addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // Read per request: the token hash and appTokenTimestamp both use this one value
                // and differ between calls.
                long t = System.currentTimeMillis();
                builder.addHeader("appToken", Sha256.getSHA256("YOUR_APP_TOKEN_SECRET" + t));
                builder.addHeader("appTokenTimestamp", t + "");
                // Removing before adding leaves exactly one User-Agent value on the request.
                builder.removeHeader("User-Agent").addHeader("User-Agent", "Android " + Build.VERSION.RELEASE+";censorshipPlatform "+Constants.platform+";");
                Request build = builder.build();
                return chain.proceed(build);
            });
            // No automatic retry on connection failure; callers see the error through
            // onErrorMsg-style handling in their observers.
            builder.retryOnConnectionFailure(false);

            // Bypasses the system proxy and connects directly.
            builder.proxy(Proxy.NO_PROXY);
            // Connect, read and write each time out after 40 seconds.
            builder.connectTimeout(40, TimeUnit.SECONDS);
            builder.readTimeout(40, TimeUnit.SECONDS);
            builder.writeTimeout(40, TimeUnit.SECONDS);
            // Runs after the header interceptor, so it sees the final request; body-level logging
            // omits empty lines and the listed header names.
            builder.addInterceptor(new HttpLoggingInterceptor(s -> {
                if (!TextUtils.isEmpty(s) &&
                        !s.startsWith("Content-Type") &&
                        !s.startsWith("Content-Length") &&
                        !s.startsWith("appToken") &&
                        !s.startsWith("appTokenTimestamp") &&
                        !s.startsWith("Vary") &&
                        !s.startsWith("Transfer-Encoding") &&
                        !s.startsWith("Date") &&
                        !s.startsWith("Keep-Alive") &&
                        !s.startsWith("Connection") &&
                        !s.startsWith("Server")) {
                    Logger.e("========>" + s);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY));
            return builder.build();
        }
    }
}
