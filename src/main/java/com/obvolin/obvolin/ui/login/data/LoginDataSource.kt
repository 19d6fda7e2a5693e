/*
 * Builds GraphQL mutations for push-token registration and revocation, password and OAuth2 login,
 * and app-connection deletion. Each one is sent through the client held by
 * apolloMutationClientHolder and wrapped as an RxJava Single with rxSingle. The token and deletion
 * calls are turned into Completables by toCompletable, which is given the matching result field.
 * The login calls return the raw ApolloResponse so that LoginRepository can read and store the
 * session token.
 */
package com.obvolin.obvolin.ui.login.data

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Auth.DeleteAppConnectionMutation
import com.obvolin.obvolin.Auth.LoginMutation
import com.obvolin.obvolin.Auth.LoginSocialMutation
import com.obvolin.obvolin.Auth.Token.RegisterDeviceTokenMutation
import com.obvolin.obvolin.Auth.Token.RevokeDeviceTokenMutation
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.type.AuthInput
import com.obvolin.obvolin.type.DeleteAppConnectionInput
import com.obvolin.obvolin.type.DevicePlatform
import com.obvolin.obvolin.type.Oauth2Client
import com.obvolin.obvolin.type.Oauth2LoginInput
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.RegisterDeviceTokenInput
import com.obvolin.obvolin.type.RevokeDeviceTokenInput
import com.obvolin.obvolin.type.UserSettingsInput
import io.reactivex.Completable
import io.reactivex.Single
import java.util.TimeZone

class LoginDataSource
constructor(
    val apolloClient: ApolloClient,
    val apolloMutationClientHolder: ApolloMutationClientHolder
) {

    // Registers the token for the ANDROID platform. The returned Completable comes from
    // toCompletable, which is given the registerDeviceToken field of the mutation result.
    fun registerFirebaseToken(token: String): Completable {
        val mutation = RegisterDeviceTokenMutation(
            RegisterDeviceTokenInput(
                platform = DevicePlatform.ANDROID,
                token = token
            )
        )
        val mutationResponse = apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        return mutationResponse.toCompletable { it.registerDeviceToken }
    }

    // The revoke request is built here but only goes out when the returned Completable is
    // subscribed. LoginRepository.logout does that on the io scheduler.
    fun revokeFirebaseToken(token: String): Completable {
        val mutation = RevokeDeviceTokenMutation(RevokeDeviceTokenInput(token))
        val mutationResponse =
            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        return mutationResponse.toCompletable { it.revokeDeviceToken }
    }

    // Only delegates to loginUser. No token is saved at this level; LoginRepository.login stores
    // it from the response.
    fun login(username: String, password: String): Single<ApolloResponse<LoginMutation.Data>> {
        return loginUser(username, password)
    }

    fun loginSocial(token: String, provider: Oauth2Provider): Single<ApolloResponse<LoginSocialMutation.Data>> {
        // Sends the provider token with the Android OAuth2 client and the device's default time
        // zone ID, for example "Europe/Berlin", as optional user settings.
        val oauth2InputField = Oauth2LoginInput(Oauth2Client.Android, provider, UserSettingsInput(timezone =
            TimeZone.getDefault().id.toOptional()).toOptional()
            , token)
        val mutation = LoginSocialMutation(oauth2InputField)
        val mutationResponse =
            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        return mutationResponse
    }

    fun deleteCalendar(id: String): Completable {
        val mutation = DeleteAppConnectionMutation(
            DeleteAppConnectionInput(id)
        )
        val mutationResponse =
            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        // andThen emits Unit on ViewerRepository.UPDATE_VIEWER_SUBJECT only after the deletion
        // completes. If toCompletable signals an error, the emit is skipped.
        return mutationResponse.toCompletable { it.deleteAppConnection }
            .andThen(Completable.fromAction { ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit) })
    }

    // Wraps the credentials in AuthInput and returns the response Single unchanged.
    private fun loginUser(username: String, password: String): Single<ApolloResponse<LoginMutation.Data>> {
        val mutation = LoginMutation(AuthInput(username, password))
        val mutationResponse =
            apolloMutationClientHolder.apolloClient.mutation(mutation).rxSingle()
        return mutationResponse
    }
}
