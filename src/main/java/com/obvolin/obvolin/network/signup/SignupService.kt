/*
 * Wraps the signup and account GraphQL operations of the shared ApolloClient in RxJava Singles.
 * Most methods build one mutation or query and pass back the raw ApolloResponse for the caller to
 * inspect. uploadAvatar instead chains three steps: it asks for an upload URL, sends the file
 * through UploadService, then writes the new avatar into the cached viewer.
 */
package com.obvolin.obvolin.network.signup

import android.app.Application
import android.net.Uri
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Auth.ChangePasswordMutation
import com.obvolin.obvolin.Auth.CreateUserMutation
import com.obvolin.obvolin.Auth.RequestPasswordResetMutation
import com.obvolin.obvolin.Auth.ResendEmailVerifiractionMutation
import com.obvolin.obvolin.Auth.VerifyEmailMutation
import com.obvolin.obvolin.Auth.VerifyViewerQuery
import com.obvolin.obvolin.RequestFileUploadMutation
import com.obvolin.obvolin.core.InputStreamRequestBody
import com.obvolin.obvolin.extensions.getMimeType
import com.obvolin.obvolin.extensions.errorMessage
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.type.ChangePasswordInput
import com.obvolin.obvolin.type.CreateUserInput
import com.obvolin.obvolin.type.FileSubject
import com.obvolin.obvolin.type.RequestFileUploadInput
import com.obvolin.obvolin.type.RequestPasswordResetInput
import com.obvolin.obvolin.type.UserSettingsInput
import com.obvolin.obvolin.type.VerifyEmailInput
import io.reactivex.Single
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull

@Singleton
class SignupService @Inject constructor(
    val apolloClient: ApolloClient,
    val uploadService: UploadService,
    val context: Application,
) {

    /**
     * fullName joins the two names with one space, so "Ann" and "Lee" give "Ann Lee". The settings
     * carry the device's default time zone id, read when the mutation is built.
     */
    fun createUser(name: String, lastname: String, email: String, password: String): Single<ApolloResponse<CreateUserMutation.Data>> {
        return apolloClient.mutation(CreateUserMutation(
            CreateUserInput(
                firstName = name.toOptionalOrAbsent(),
                lastName = lastname.toOptionalOrAbsent(),
                fullName = "${name} ${lastname}".toOptionalOrAbsent(),
                email = email,
                password = password,
                settings = UserSettingsInput(
                    timezone = TimeZone.getDefault().id.toOptional()
                ).toOptional()
            )
        )).rxSingle()
    }

    fun verifyCode(code: String): Single<ApolloResponse<VerifyEmailMutation.Data>> {
        return apolloClient.mutation(VerifyEmailMutation(
            VerifyEmailInput(code)
        )).rxSingle()
    }

    fun getViewer(): Single<ApolloResponse<VerifyViewerQuery.Data>> {
        return apolloClient.query(VerifyViewerQuery()).rxSingle()
    }

    fun requestPasswordReset(email: String): Single<ApolloResponse<RequestPasswordResetMutation.Data>> {
        return apolloClient.mutation(RequestPasswordResetMutation(
            RequestPasswordResetInput(email)
        )).rxSingle()
    }

    /**
     * The parameter order differs from the input's field order: previousPassword is sent as
     * oldPassword.
     */
    fun changePassword(previousPassword: String, newPassword: String): Single<ApolloResponse<ChangePasswordMutation.Data>> {
        return apolloClient.mutation(ChangePasswordMutation(
            ChangePasswordInput(newPassword = newPassword, oldPassword = previousPassword)
        )).rxSingle()
    }

    fun resendEmail(): Single<ApolloResponse<ResendEmailVerifiractionMutation.Data>> {
        return apolloClient.mutation(ResendEmailVerifiractionMutation()).rxSingle()
    }

    /**
     * The MIME type is read once and used twice: for the upload-URL request and for the body's
     * media type.
     */
    fun uploadAvatar(uri: Uri): Single<String> {
        val mimeType = context.getMimeType(uri)
        return apolloClient.mutation(RequestFileUploadMutation(RequestFileUploadInput(
            contentType = mimeType,
            subject = FileSubject.USER_AVATAR
        ))).rxSingle().flatMap {
            // If the response has no upload URL, the chain fails with the response's error message
            // and no file is sent.
            val url =  it.data?.requestFileUpload?.url ?:
            return@flatMap Single.error<String>(Throwable(it.errorMessage()))
            // The request body is only built after a URL has been obtained, and an exception from
            // its constructor becomes an error of the Single.
            Single.fromCallable {
                InputStreamRequestBody(mimeType.toMediaTypeOrNull(), context.contentResolver, uri)
            }.flatMap {
                // When the upload completes, the Single emits the URL cut at the first "?", so
                // "files/a.png?sig=1" yields "files/a.png".
                uploadService.uploadFile(url, it).toSingleDefault(url.split("?").firstOrNull()?:"")
            }.doOnSuccess {
                Log.d("IIII", "Ululul $it")
                // After a successful upload, the cached viewer is copied with the stripped URL as
                // its avatar and written back. When no viewer is cached, nothing is written.
                val viewer = apolloClient.getViewer()?.copy(
                    avatar = url.split("?").firstOrNull()?:""
                )
                viewer?.let { apolloClient.writeViewer(it) }
            }.doOnError {
                it.printStackTrace()
                Log.d("IIII", "Ululul $it")
            }
        }
    }
}
