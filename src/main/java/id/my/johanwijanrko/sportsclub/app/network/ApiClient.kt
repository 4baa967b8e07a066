package id.my.johanwijanrko.sportsclub.app.network

import android.os.Handler
import android.os.Looper
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * Retrofit requires the base URL to end with "/", and the relative endpoint paths resolve
     * beneath it.
     */
    private const val BASE_URL = "https://sportsclub.example/api/v1/"

    /** System property that replaces BASE_URL when set, e.g. to reach a local API stand-in. */
    const val BASE_URL_PROPERTY = "sportsclub.api.url"

    private lateinit var tokenStore: TokenStore

    /**
     * This must be called before the first request runs, because the interceptor reads the
     * lateinit tokenStore on every call.
     */
    fun init(tokenStore: TokenStore) {
        this.tokenStore = tokenStore
    }

    val service: ApiService by lazy {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        // Attaches the stored bearer token, if any, to every request
        val authInterceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
            // The token is read per request, so a token saved after login applies without
            // rebuilding the client.
            tokenStore.token?.let { token ->
                request.addHeader("Authorization", "Bearer $token")
            }
            chain.proceed(request.build())
        }

        // Auth runs before logging, so the logged request is the one with the header.
        val client = OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(client)
            // Callbacks touch views, so they run on the main looper, as Retrofit does on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        retrofit.create(ApiService::class.java)
    }
}
