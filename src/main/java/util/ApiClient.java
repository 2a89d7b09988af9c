/*
 * Builds Retrofit clients whose calls return the raw response body as a String through the scalars
 * converter. Callbacks of enqueued calls are posted to the main thread. getService targets the
 * land-record host and getApi the map host. Each call builds a fresh OkHttpClient and Retrofit and
 * reads the server property at that moment, so changing the property later does not affect clients
 * already built.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit clients of the land-record portal (getService) and of the village-map portal (getApi).
 * The system property "meebhoomi.server" (e.g. http://127.0.0.1:8080/), when set, sends every
 * request of both to that server instead of the real hosts.
 */
public class ApiClient {
    static final String LAND_RECORDS_URL = "https://meebhoomi.ap.gov.in/";
    static final String MAP_URL = "https://bhunaksha.ap.gov.in/bhunakshalpm/";

    public interface ApiRequestBuilder {
        @Headers("Content-Type: application/json")
        @POST("api/data")
        Call<String> getDistricts(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/data")
        Call<String> getMandals(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/data")
        Call<String> getVillages(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/data")
        Call<String> request(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/report")
        Call<String> getReport(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/mapimages")
        Call<String> getMapImages(@Body String body);

        @Headers("Content-Type: application/json")
        @POST("api/mappdf")
        Call<String> getMapPdf(@Body String body);

        @GET
        Call<String> getSession(@Url String url);

        @GET
        Call<String> getLevelData(@Url String url, @Header("Cookie") String cookie, @Query("type") String type,
                                  @Query("level") String level, @Query("codes") String codes, @Query("state") String state);

        @GET
        Call<String> getPlotInfo(@Url String url, @Header("Cookie") String cookie, @Query("type") String type,
                                 @Query("state") String state, @Query("codes") String codes, @Query("plotno") String plotNo);
    }

    public static ApiRequestBuilder getService() {
        return build(LAND_RECORDS_URL);
    }

    public static ApiRequestBuilder getApi() {
        return build(MAP_URL);
    }

    private static ApiRequestBuilder build(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // An unset or unparsable property gives null from HttpUrl.parse, so no interceptor is
        // added and requests go to the real host.
        final HttpUrl server = HttpUrl.parse(System.getProperty("meebhoomi.server", ""));
        if (server != null) {
            // Only scheme, host and port are swapped, so the path and query stay: a map request
            // keeps the path it had under the map base URL when it reaches the redirected server.
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build()));
        }
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(mainThread::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ApiRequestBuilder.class);
    }
}
