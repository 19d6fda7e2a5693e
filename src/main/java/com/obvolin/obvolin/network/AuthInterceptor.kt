/*
 * This Apollo interceptor adds a User-Agent, platform and build-version headers to every request.
 * When a token is found, it also adds Apollo client name and version headers and a Bearer
 * Authorization header. The User-Agent is rebuilt on each call from the app label, package name,
 * SDK level and a capitalized device name.
 */
package com.obvolin.obvolin.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AuthInterceptor @Inject constructor(
    private val context: Application,
    private val sharedPreferences: SharedPreferences,
    private val tokenHolder: TokenHolder,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // The holder's value wins when non-null. Otherwise the stored "Token" preference is read,
        // and a missing entry becomes empty.
        val token = tokenHolder.token ?: sharedPreferences.getString("Token", "") ?: ""
        val requestBuilder = request.newBuilder()
        val platform = "android"

        val userAgent = "${getApplicationName(context)}/2.1.9 " +
                "(${context.packageName}; build:129 Android SDK ${Build.VERSION.SDK_INT}) " +
                "okhttp/4.12.0 ${getDeviceName()}"

        // The Apollo client name, client version and Authorization headers are only sent together
        // with a token.
        if (token.isNotEmpty())
            requestBuilder
                .addHttpHeader("User-Agent", userAgent)
                .addHttpHeader("x-obvolin-platform", platform)
                .addHttpHeader("apollographql-client-name", platform)
                .addHttpHeader("x-obvolin-build-version", "2.1.9")
                .addHttpHeader("apollographql-client-version", "2.1.9")
                .addHttpHeader(
                    HEADER_AUTHORIZATION, "${HEADER_AUTHORIZATION_BEARER} $token"
                )
        else
            requestBuilder
                .addHttpHeader("User-Agent", userAgent)
                .addHttpHeader("x-obvolin-platform", platform)
                .addHttpHeader("x-obvolin-build-version", "2.1.9")

        return chain.proceed(requestBuilder.build())
    }

    private fun getApplicationName(context: Context): String {
        return context.applicationInfo.let {
            // A labelRes of 0 means there is no string resource, so the raw non-localized label is
            // used.
            if (it.labelRes == 0) {
                it.nonLocalizedLabel.toString()
            } else {
                context.getString(it.labelRes)
            }
        }
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return when {
            // Avoids repeating the maker. For example, manufacturer "abc" with model "abc x1"
            // gives "Abc X1", while model "z9" gives "Abc z9".
            model.startsWith(manufacturer) -> capitalize(model)
            else -> "${capitalize(manufacturer)} $model"
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and keeps every other
     * character. Leading non-letters leave the flag set, so "1ab cd" becomes "1Ab Cd".
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_AUTHORIZATION_BEARER = "Bearer"
    }
}
