package com.obvolin.obvolin.network.viewer

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.BuildConfig
import com.obvolin.obvolin.Favorites.AddToFavoritesMutation
import com.obvolin.obvolin.Favorites.RemoveFromFavoritesMutation
import com.obvolin.obvolin.Queries.BroadcastMessageQuery
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Updates.GetFeatureUpdatesQuery
import com.obvolin.obvolin.Updates.MarkReadFeatureUpdateMutation
import com.obvolin.obvolin.VersionCheckQuery
import com.obvolin.obvolin.extensions.dataOrError
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.fragment.BroadcastMessageF
import com.obvolin.obvolin.network.BASE_URL
import com.obvolin.obvolin.network.HTTP_SCHEME
import com.obvolin.obvolin.type.AddSpaceToFavoritesInput
import com.obvolin.obvolin.type.MarkReadFeatureUpdateInput
import com.obvolin.obvolin.type.RemoveSpaceFromFavoritesInput
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The viewer's own data and the app-wide checks: app version, server health, broadcast message,
 * feature updates and favourites.
 */
class ViewerService(
    private val apolloClient: ApolloClient,
    private val okHttpClient: OkHttpClient
) {

    /**
     * Emits the cached viewer, then the server's, then again whenever the cached viewer changes.
     * A response with errors (e.g. "Unverified user") comes as a response, not as an error.
     */
    fun getUserData(): Observable<ApolloResponse<ViewerQuery.Data>> =
        apolloClient.query(ViewerQuery()).watch().asObservable()

    /**
     * True when the server names a newer version than this app's, i.e. the app must be updated.
     */
    fun checkAppVersion(): Observable<Boolean> =
        apolloClient.query(VersionCheckQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .rxSingle()
            .flatMap { it.dataOrError() }
            .map { isOlder(BuildConfig.VERSION_NAME, it.systemInfo.version) }
            .toObservable()

    /**
     * The health check's body (`{"status":"pass"}` when the server is up), or the HTTP status code
     * as text when the server answers with an error (e.g. "503").
     */
    fun checkServerHealth(): Single<String> = Single.fromCallable {
        val request = Request.Builder().url("$HTTP_SCHEME://$BASE_URL/health").get().build()
        okHttpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) response.body?.string().orEmpty()
            else response.code.toString()
        }
    }

    /**
     * The broadcast message and the feature updates are shown when there are some: a failed request
     * gives none (their callers subscribe without an error handler).
     */
    fun getBroadcastMessage(): Single<Optional<BroadcastMessageF>> =
        apolloClient.query(BroadcastMessageQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .rxSingle()
            .flatMap { it.dataOrError() }
            .map { Optional.presentIfNotNull(it.getBroadcastMessage?.broadcastMessageF) }
            .onErrorReturnItem(Optional.Absent)

    fun getFeatureUpdates(): Single<List<GetFeatureUpdatesQuery.GetFeatureUpdate>> =
        apolloClient.query(GetFeatureUpdatesQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .rxSingle()
            .flatMap { it.dataOrError() }
            .map { it.getFeatureUpdates.filter { update -> update.isNew } }
            .onErrorReturnItem(emptyList())

    fun markReadFeatureUpdate(id: String): Completable =
        apolloClient.mutation(MarkReadFeatureUpdateMutation(MarkReadFeatureUpdateInput(id)))
            .rxSingle()
            .toCompletable { it.markReadFeatureUpdate }

    fun addToFavorites(id: String): Completable =
        apolloClient.mutation(AddToFavoritesMutation(input = AddSpaceToFavoritesInput(id)))
            .rxSingle()
            .toCompletable { it.addSpaceToFavorites }

    fun removeFromFavorites(id: String): Completable =
        apolloClient.mutation(RemoveFromFavoritesMutation(input = RemoveSpaceFromFavoritesInput(id)))
            .rxSingle()
            .toCompletable { it.removeSpaceFromFavorites }

    /**
     * Compares dotted versions number by number ("2.1.9" is older than "2.1.10"); missing parts
     * count as 0.
     */
    private fun isOlder(version: String, than: String): Boolean {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = than.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }
}
