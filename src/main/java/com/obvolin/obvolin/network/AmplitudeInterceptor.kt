/*
 * This Apollo interceptor tags every outgoing GraphQL request with the Amplitude client's current
 * device id and session id as HTTP headers. It then passes the rebuilt request on down the chain.
 */
package com.obvolin.obvolin.network

import com.amplitude.api.AmplitudeClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AmplitudeInterceptor @Inject constructor(
    private val amplitude: AmplitudeClient,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // A null device id is sent as "unknown_device". The numeric session id is sent as its
        // decimal text.
        val deviceId = amplitude.deviceId ?: "unknown_device"
        val sessionId = amplitude.sessionId.toString()

        val requestBuilder = request.newBuilder()
            .addHttpHeader("x-amp-device-id", deviceId)
            .addHttpHeader("x-amp-session-id", sessionId)

        return chain.proceed(requestBuilder.build())
    }
}
