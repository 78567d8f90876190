/*
 * Sets up the single HTTP stack that the app's web calls go through. A static block builds one
 * OkHttpClient when the class loads and chains three interceptors in order: one stamps device and
 * user headers, one attaches cookies saved in the default shared preferences, and one saves
 * cookies the server sets back into those same preferences, so each reply's cookies ride on later
 * requests. getClient wraps that shared client in a fresh Retrofit with a Gson converter whose
 * String adapter turns JSON null into an empty string, and delivers callbacks on the main thread.
 */
package ir.ac.selnenex.edu.amoozeshyar.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import ir.ac.selnenex.edu.amoozeshyar.Base.G;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import helpers.CookieHelper;
import app.helpers.DateUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit requires this base to end in "/", and relative endpoint paths are appended after
     * it; a change only affects clients built by later getClient calls.
     */
    public static String URL_API = "https://portal.example/Web/api/";

    /**
     * Built once by the static block and shared by every Retrofit that getClient returns, so
     * interceptors, timeouts and connections are common to all calls.
     */
    public static OkHttpClient okHttpClient;

    static {
        // Runs once on class load; G.context must already be set then, because both cookie
        // interceptors keep the context they receive here for all later preference reads.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        // callTimeout bounds the whole call, including connecting, redirects and reading the body,
        // so 60 seconds caps a request end to end, not only its connect phase.
        builder.callTimeout(60, TimeUnit.SECONDS);
        // Adds the device and user identification headers to every request
        Interceptor interceptor = chain -> {
                        // Header values are read from DateUtils on every request rather than
                        // cached, so a change to the stored values applies from the next call;
                        // UnicKey falls back to "" because OkHttp's addHeader does not accept a
                        // null value.
                        Request request = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("OS", "Android")
                        .addHeader("Platform", Build.MANUFACTURER + " " + Build.MODEL)
                        .addHeader("Version", Build.VERSION.RELEASE)
                        .addHeader("AndroidVersion", G.VersionCode)
                        .addHeader("UserId", String.valueOf(DateUtils.getUserId(G.context)))
                        .addHeader("UnicKey", (DateUtils.getUnicKey(G.context) == null) ? "" : DateUtils.getUnicKey(G.context))
                        .addHeader("StudentNumber", DateUtils.getStudentNumber(G.context))
                        .build();
                return chain.proceed(request);
            };
        // Application interceptors run in the order added: these headers go on first, then stored
        // cookies, and the receiving interceptor is innermost, so it sees the network reply before
        // the others return it.
        builder.interceptors().add(interceptor);
        AddCookiesInterceptor cookiesInterceptor = new AddCookiesInterceptor(G.context);
        builder.interceptors().add(cookiesInterceptor);
        ReceivedCookiesInterceptor receivedCookiesInterceptor = new ReceivedCookiesInterceptor(G.context);
        builder.interceptors().add(receivedCookiesInterceptor);
        ApiClient.okHttpClient = builder.build();
    }

    /**
     * Each call builds a new Gson and Retrofit but reuses okHttpClient, so calling this per
     * request does not open new connection pools.
     */
    public static Retrofit getClient(){
        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
        // Resets CookieHelper.Cookie to null every time a client is built, before any call is made
        // through it.
        CookieHelper.Cookie = null;

        return new Retrofit.Builder()
                .baseUrl(URL_API)
                .client(ApiClient.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Replies reach the callbacks on the main thread, where the screens update (what
                // Retrofit does by itself on a device, stated here so every runtime does the same).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /**
     * Reads the cookie set saved under PREF_COOKIES, the same key ReceivedCookiesInterceptor
     * writes.
     */
    public static class AddCookiesInterceptor implements Interceptor {
        public static final String PREF_COOKIES = "PREF_COOKIES";

        private Context context;

        public AddCookiesInterceptor(Context context) {
            this.context = context;
        }

        // Attaches every stored cookie to the outgoing request
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            HashSet<String> preferences = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(context).getStringSet(PREF_COOKIES, new HashSet<String>());
            // Each stored entry becomes its own Cookie header; with an empty set the request goes
            // out with no cookies added.
            for (String cookie : preferences) {
                builder.addHeader("Cookie", cookie);
            }

            return chain.proceed(builder.build());
        }
    }

    /**
     * Saves Set-Cookie headers from each reply into the preferences that AddCookiesInterceptor
     * reads, so later requests carry them.
     */
    public static class ReceivedCookiesInterceptor implements Interceptor {

        private Context context;

        public ReceivedCookiesInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                Log.i(
                        "HubLogin",
                        "intercept: received " + originalResponse.headers("Set-Cookie").size() + " cookie(s)"
                );
                // Works on a copy because the set returned by getStringSet must not be modified.
                HashSet<String> cookies = new HashSet<>(
                        PreferenceManager.getDefaultSharedPreferences(context).getStringSet(AddCookiesInterceptor.PREF_COOKIES, new HashSet<>()));

                // Whole header strings are stored. A cookie sent again with a new value replaces
                // the stored entry of the same name.
                for (String header : originalResponse.headers("Set-Cookie")) {
                    // The name is the text before the first "="; for a header "sid=2; path=/" any
                    // stored entry starting with "sid=", such as "sid=1; path=/", is removed
                    // before the new one is added, so with duplicate names in one reply the last
                    // one stays.
                    cookies.removeIf(cookie -> cookie.startsWith(header.split("=")[0] + "="));
                    cookies.add(header);
                }

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putStringSet(AddCookiesInterceptor.PREF_COOKIES, cookies).apply();
                editor.apply();
            }


            // The reply is returned whether or not cookies were found, so outer interceptors and
            // callers see it unchanged.
            return originalResponse;
        }
    }

    /**
     * Returning null for every type but String tells Gson to fall through to its other adapters,
     * so only String values get the empty-string rule.
     */
    public static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new ApiClient.StringAdapter();
        }
    }

    public static class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // An explicit JSON null becomes "" so parsed String values are not null; nextNull must
            // still consume the token or the reader would stay on it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // nextString also accepts a number token, so 12 arrives as "12"; a boolean or object
            // here throws.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Writing keeps null as JSON null, so the empty-string mapping applies only when
            // reading.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
