/*
 * Builds three Apollo GraphQL clients that all point at the /graphql endpoint of SERVER_URL: a
 * query client backed by an in-memory normalized cache, a mutation client that always goes to the
 * network, and a subscription client that runs over a WebSocket. Each call builds a fresh OkHttp
 * client and a fresh Apollo client, so clients from separate calls share no cache. The
 * subscription client pushes socket open and error events into connectionStatus. It authenticates
 * the socket with the TokenHolder token or, when that is null, the stored "Token" preference.
 */
package com.obvolin.obvolin.network

import android.content.SharedPreferences
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.refetchPolicy
import com.apollographql.apollo3.cache.normalized.storePartialResponses
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The server, "https://api.taskboard.example" unless the system property obvolin.server.url names
 * another one (e.g. "http://127.0.0.1:8080" for a local server, then reached over http and ws).
 */
val SERVER_URL: String get() = System.getProperty("obvolin.server.url") ?: "https://api.taskboard.example"
val BASE_URL: String get() = SERVER_URL.substringAfter("://")
val HTTP_SCHEME: String get() = SERVER_URL.substringBefore("://")
/**
 * Only "https" maps to "wss"; any other scheme, such as "http", maps to plain "ws".
 */
val WS_SCHEME: String get() = if (HTTP_SCHEME == "https") "wss" else "ws"

@Singleton
class NetworkService @Inject constructor(
    private val authInterceptor: AuthInterceptor,
    private val amplitudeInterceptor: AmplitudeInterceptor,
    private val sharedPreferences: SharedPreferences,
    private val tokenHolder: TokenHolder
    ) {

    /**
     * The subject replays its latest value to each new subscriber. It stays INITIAL until the
     * subscription socket first opens or fails.
     */
    val connectionStatus: BehaviorSubject<ConnectionStatus> = BehaviorSubject.createDefault(ConnectionStatus.INITIAL)

    /**
     * With CacheAndNetwork, a query can emit cached data first and then the network result.
     */
    fun getApolloClient(): ApolloClient {

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = httpLogLevel()
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    logCurl(message)
                }
            })).build()

        // The cache holds 30 * 1024 * 1024 = 31,457,280 bytes in memory, and -1 disables
        // time-based expiry.
        val cacheFactory = MemoryCacheFactory(maxSizeBytes = 30 * 1024 * 1024, expireAfterMillis = -1L)



        // An object whose "id" is a String is keyed by that id alone, without its type name. An
        // object with no id, or with a non-string id such as a number, gets null, and Apollo then
        // keys it by its path in the response.
        val cacheKeyGenerator = object : CacheKeyGenerator {
            override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
                Log.d("NetworkService", "Generating cache key for object: $obj")
                val id = obj["id"] as? String
                Log.d("NetworkService", "Found id: $id")
                return id?.let {
                    Log.d("NetworkService", "Creating cache key for id: $it")
                    CacheKey(it)
                }
            }
        }



        // Apollo interceptors run in the order they are added, so authInterceptor sees each
        // request before amplitudeInterceptor. storePartialResponses keeps data in the cache even
        // when the response also carries errors.
        val apolloClient = ApolloClient.Builder()
            .serverUrl("$HTTP_SCHEME://$BASE_URL/graphql")
            .normalizedCache(cacheFactory, cacheKeyGenerator = cacheKeyGenerator)
            .fetchPolicy(FetchPolicy.CacheAndNetwork)
            .refetchPolicy(FetchPolicy.CacheAndNetwork)
            .storePartialResponses(true)
            .okHttpClient(okHttpClient)
            .addInterceptor(authInterceptor)
            .addInterceptor(amplitudeInterceptor)
            .build()

        return apolloClient
    }




    /**
     * The mutation client uses NetworkOnly for both fetch and refetch, and it keeps the same
     * logging, curl, auth and analytics interceptors as the query client.
     */
    fun getMutationApolloClient(): ApolloClient {
        val cacheFactory = MemoryCacheFactory(maxSizeBytes = 1 * 1024 * 1024, expireAfterMillis = 0L)

        val cacheKeyGenerator = object : CacheKeyGenerator {
            override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? {
                val id = obj["id"] as? String
                return if (id != null) {
                    CacheKey(id)
                } else {
                    null
                }
            }
        }

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = httpLogLevel()
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CurlInterceptor(object : Logger {
                override fun log(message: String) {
                    logCurl(message)
                }
            }))
            .build()

        val apolloClient = ApolloClient.Builder()
            .serverUrl("$HTTP_SCHEME://$BASE_URL/graphql")
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .refetchPolicy(FetchPolicy.NetworkOnly)
            .storePartialResponses(true)
            .okHttpClient(okHttpClient)
            .addInterceptor(authInterceptor)
            .addInterceptor(amplitudeInterceptor)
            .build()

        return apolloClient
    }


    /**
     * This client has no authInterceptor; it authenticates through the WebSocket connection
     * payload instead. It also has no curl interceptor.
     */
    fun getSubscriptionApolloClient(): ApolloClient {
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = httpLogLevel()
        }

        // OkHttp sends a WebSocket ping every 5 seconds and fails the connection if a pong does
        // not arrive.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .pingInterval(5, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true) // Retry on connection failure
            .build()

        // The payload lambda resolves the token when the socket connects and sends it as "Bearer
        // <token>", using an empty token when neither source has one. Reopening is allowed only
        // while attempt is below 3 and the failure is not a WebSocketReconnectException.
        return ApolloClient.Builder()
            .serverUrl("$HTTP_SCHEME://$BASE_URL/graphql")
            .storePartialResponses(true)
            .okHttpClient(okHttpClient)
            .addInterceptor(amplitudeInterceptor)
            .webSocketEngine(MyWebSocketEngine(okHttpClient, {
                //onOpen
                connectionStatus.onNext(ConnectionStatus.CONNECTED)
            }, {
                //onError
                connectionStatus.onNext(ConnectionStatus.ERROR)
            }))

            .webSocketServerUrl("$WS_SCHEME://$BASE_URL/graphql")
            .wsProtocol(GraphQLWsProtocol.Factory(connectionPayload = {
                val token = tokenHolder.token ?: sharedPreferences.getString("Token", "") ?: ""
                Log.d("MyWebSocketEngine", "Set Token")
                mapOf("Authorization" to "Bearer $token")
            }))
            .webSocketReopenWhen { throwable, attempt ->
                // Reopen up to three times unless the socket asked for a fresh reopen
                throwable !is WebSocketReconnectException && attempt < 3
            }
            .build()
    }

}

/** Headers, bodies and curl dumps carry tokens and user data, so they are logged only where verbose logging is on. */
internal fun httpLogLevel(): HttpLoggingInterceptor.Level =
    if (Log.isLoggable("OkHttp", Log.VERBOSE)) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

/**
 * Curl dumps are dropped unless the "Ok2Curl" tag is verbose-loggable.
 */
internal fun logCurl(message: String) {
    if (Log.isLoggable("Ok2Curl", Log.VERBOSE)) Log.v("Ok2Curl", message)
}
