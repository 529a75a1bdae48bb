/*
 * Creates the Retrofit HttpService for URLContacts.BASE_URL lazily and only once, using nested
 * holder classes. Loading HttpServiceHolder loads RetrofitHolder, which builds the OkHttpClient,
 * so class initialisation gives one thread-safe instance on first use. Responses are parsed with
 * Gson and returned as RxJava 2 types. Each request gets a timestamped SHA-256 appToken header and
 * a custom User-Agent, and it is logged at body level with noisy headers filtered out.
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

final class HttpClient {
    static HttpService getHttpService() {
        return HttpServiceHolder.REST_SERVICE;
    }

    private static final class HttpServiceHolder {
        /**
         * Retrofit turns the HttpService interface into an implementation whose methods issue the
         * requests.
         */
        private static final HttpService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
    }


    private static final class RetrofitHolder {

        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(URLContacts.BASE_URL)
                .client(OKHttpHolder.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    private static final class OKHttpHolder {

        private static final int TIME_OUT = 60;
        /**
         * Only RetrofitHolder's initialiser calls getOkHttpClient, so the interceptors below are
         * added to this builder once.
         */
        static OkHttpClient.Builder builder;

        static OkHttpClient getOkHttpClient() {
            if (builder == null) {
                builder = new OkHttpClient.Builder();
            }
            builder.addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // The same millisecond value feeds both the hash and the appTokenTimestamp header,
                // so each pair matches and changes on every request.
                long t = System.currentTimeMillis();
                builder.addHeader("appToken", Sha256.getSHA256("YOUR_APP_TOKEN_SECRET" + t));
                builder.addHeader("appTokenTimestamp", t + "");
                // The existing User-Agent is removed first so the request carries only this value,
                // built from the Android release and Constants.platform.
                builder.removeHeader("User-Agent").addHeader("User-Agent", "Android " + Build.VERSION.RELEASE+";censorshipPlatform "+Constants.platform+";");
                Request build = builder.build();
                return chain.proceed(build);
            });
            // A failed connection is not retried by OkHttp; the error goes straight to the
            // subscriber.
            builder.retryOnConnectionFailure(false);

            // Connects directly, ignoring any proxy configured on the device.
            builder.proxy(Proxy.NO_PROXY);
            builder.connectTimeout(40, TimeUnit.SECONDS);
            builder.readTimeout(40, TimeUnit.SECONDS);
            builder.writeTimeout(40, TimeUnit.SECONDS);
            // This interceptor is added after the header interceptor, so it logs requests with the
            // added headers, minus lines filtered below. Empty lines and the listed header lines
            // are skipped.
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
