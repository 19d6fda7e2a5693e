package com.obvolin.obvolin.network

import android.content.SharedPreferences
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.network.viewer.ViewerService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class ServiceModule {

    @Singleton
    @Provides
    fun provideBoardService(
        apolloClient: ApolloClient,
        apolloMutationClientHolder: ApolloMutationClientHolder,
        sharedPreferences: SharedPreferences
    ): BoardService = BoardService(apolloClient, apolloMutationClientHolder, sharedPreferences)

    @Singleton
    @Provides
    fun provideViewerService(apolloClient: ApolloClient, okHttpClient: OkHttpClient): ViewerService =
        ViewerService(apolloClient, okHttpClient)

    /**
     * Parses the ISO date-times the server sends, e.g. "2024-05-01T10:00:00.000Z".
     */
    @Provides
    fun provideDateTimeFormatter(): DateTimeFormatter = ISODateTimeFormat.dateTime()

    /**
     * Uploads go to absolute pre-signed URLs, so the base URL only completes the builder. This
     * client carries no auth header: the URL itself grants the upload.
     */
    @Singleton
    @Provides
    fun provideRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS })
            .build()
        return Retrofit.Builder()
            .baseUrl("$HTTP_SCHEME://$BASE_URL/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Singleton
    @Provides
    fun provideUploadService(retrofit: Retrofit): UploadService = retrofit.create(UploadService::class.java)
}
