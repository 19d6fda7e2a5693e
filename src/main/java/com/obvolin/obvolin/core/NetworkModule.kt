/*
 * Dagger module for the networking layer: the shared ApolloClient and the mutation and
 * subscription clients all come from NetworkService, and each is provided as a singleton. It also
 * builds a logging OkHttpClient, a shared subject of transaction IDs, the Amplitude interceptor
 * and a Gson instance.
 */
package com.obvolin.obvolin.core

import com.amplitude.api.AmplitudeClient
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.network.AmplitudeInterceptor
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder
import com.obvolin.obvolin.network.NetworkService
import com.obvolin.obvolin.network.httpLogLevel
import com.obvolin.obvolin.network.logCurl
import com.google.gson.Gson
import com.moczul.ok2curl.CurlInterceptor
import com.moczul.ok2curl.logger.Logger
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideNetworkUtils(networkService: NetworkService): ApolloClient =
        networkService.getApolloClient()

    @Singleton
    @Provides
    fun provideOkHttp(): OkHttpClient {
        // The log level comes from httpLogLevel(), so how much of each call is logged depends on
        // that function.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = httpLogLevel()
        }
        // Interceptors run in the order added, so the logging interceptor sees each request before
        // the curl interceptor, which passes its curl text to logCurl.
        return OkHttpClient.Builder().addInterceptor(loggingInterceptor)
            .addInterceptor(CurlInterceptor(logger = object : Logger {
                override fun log(message: String) {
                    logCurl(message)
                }
            }))
            .build()
    }

    @Singleton
    @Provides
    fun provideApolloMutationClientHolder(networkService: NetworkService): ApolloMutationClientHolder {
        return ApolloMutationClientHolder(
            networkService.getMutationApolloClient()
        )
    }

    @Singleton
    @Provides
    fun provideApolloSubscriptionClientHolder(networkService: NetworkService): ApolloSubscriptionClientHolder {
        return ApolloSubscriptionClientHolder(
            networkService.getSubscriptionApolloClient()
        )
    }

    @Singleton
    @Provides
    @Named("TransactionIds")
    fun provideCompletedTransactionsSet(): BehaviorSubject<MutableMap<String, MutableList<String>>> =
        BehaviorSubject.create()

    @Singleton
    @Provides
    fun provideAmplitudeInterceptor(amplitudeClient: AmplitudeClient) =
        AmplitudeInterceptor(amplitudeClient)

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()
}
