package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance and the shared static Gson that PrefsStore and ResponseObserver also
 * parse with.
 */
public final class ApiClient {
    public static ApiClient instance;
    public static Gson gson;
    public final Retrofit retrofit;
    public final ApiService apiService;

    public ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
        this.apiService = retrofit.create(ApiService.class);
    }

    /**
     * Builds the shared client on first use and keeps it in instance.
     */
    public static ApiClient getInstance() {
        if (instance == null) instance = new ApiClient(buildRetrofit());
        return instance;
    }

    /**
     * Assigns the static gson as a side effect, so ApiClient.gson stays null until this has run
     * once.
     */
    public static Retrofit buildRetrofit() {
        final OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor())
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        // The client built here is discarded; the one passed to Retrofit below is built
        // separately.
        httpBuilder.build();

        // serializeNulls writes null fields into request bodies instead of omitting them.
        gson = new GsonBuilder()
                .serializeNulls()
                .create();

        // Relative endpoint paths resolve against this base; a path starting with "/" replaces the
        // base path. The system property api.base.url overrides the coded address.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.loyalty.example/v1/"))
                .client(httpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
