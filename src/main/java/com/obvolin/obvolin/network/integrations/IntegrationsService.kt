/*
 * Wraps the app-connection GraphQL operations around Google calendar integrations and exposes them
 * as RxJava types. A calendar list is read through a watched Apollo query, so it re-emits as the
 * normalized cache changes. Each mutation builds its input with a fresh random UUID transaction
 * string and sends it through the injected ApolloClient as an Rx Single. On success it pushes Unit
 * into ViewerRepository.UPDATE_VIEWER_SUBJECT, so viewer-dependent code can be told to refresh.
 * Linking an account comes first, because its returned account id is what getGoogleCalendars and
 * createGoogleConnection take.
 */
package com.obvolin.obvolin.network.integrations

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.AppConnection.AddExternalLinkedAccountMutation
import com.obvolin.obvolin.AppConnection.CreateGoogleCalendarAppConnectionMutation
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery
import com.obvolin.obvolin.AppConnection.UpdateAppConnectionMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.dataOrError
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.type.AddExternalLinkedAccountInput
import com.obvolin.obvolin.type.CreateGoogleCalendarAppConnectionInput
import com.obvolin.obvolin.type.Oauth2Client
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UpdateAppConnectionInput
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Annotated as a singleton, so one instance is shared per injector component.
 */
@Singleton
class IntegrationsService @Inject constructor(
    val apolloClient: ApolloClient,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>
) {
    /**
     * Uses watch() instead of a one-shot query, so the Observable keeps emitting whenever the
     * cached data for this account changes. Each emission passes through dataOrError before the
     * calendar list is mapped out.
     */
    fun getGoogleCalendars(accountId: String): Observable<List<GetGoogleCalendarsQuery.GoogleCalendar>> =
        apolloClient
            .query(GetGoogleCalendarsQuery(externalLinkedAccountId = accountId))
            .watch()
            .asObservable()
            .flatMapSingle { it.dataOrError() }
            .map { it.googleCalendars }

    fun addLinkedAccount(
        token: String
    ): Single<AddExternalLinkedAccountMutation.AddExternalLinkedAccount> {
        // Both the transaction string and the ObjectId hex id are generated anew on every call.
        // Calling this twice with the same token builds two mutations with different ids.
        val mutation = AddExternalLinkedAccountMutation(
            transaction = Optional.present(UUID.randomUUID().toString()),
            input = AddExternalLinkedAccountInput(
                client = Oauth2Client.Android,
                id = ObjectId.get().toHexString(),
                provider = Oauth2Provider.Google,
                token = token
            )
        )
        apolloClient.mutation(mutation = mutation)
        // rxSingle wraps the Apollo call, so nothing is sent until the returned Single is
        // subscribed.
        return apolloClient.mutation(mutation)
            .rxSingle()
            .map {
                // A response without addExternalLinkedAccount data makes requireNotNull throw
                // IllegalArgumentException, which RxJava turns into an error from the Single.
                requireNotNull(it.data?.addExternalLinkedAccount)
            }
            .doOnSuccess {
                // Runs only after a non-null result, so a failed link never signals a viewer
                // update.
                ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            }
    }

    fun createGoogleConnection(
        accountId: String,
        calendarId: String,
        title: String?,
        color: CardColor?,
        userSpace: UserSpace?
    ): Completable {
        // Title, colour and the user-space reference go through toOptionalOrAbsent. refType and
        // refId both come from the same userSpace, so they stay consistent with each other. The
        // colour is sent as the CardColor enum constant's name.
        val mutation = CreateGoogleCalendarAppConnectionMutation(
            transaction = Optional.present(UUID.randomUUID().toString()),
            input = CreateGoogleCalendarAppConnectionInput(
                calendarId = calendarId,
                externalLinkedAccountId = accountId,
                id = ObjectId.get().toHexString(),
                title = title.toOptionalOrAbsent(),
                scheduledEventDefaultColor = color?.name.toOptionalOrAbsent(),
                refType = userSpace?.let { userSpace.toDomainReferenceType() }.toOptionalOrAbsent(),
                refId = userSpace?.id().toOptionalOrAbsent()
            )
        )
        apolloClient.mutation(mutation = mutation)
        // toCompletable receives the createGoogleCalendarAppConnection field of the response. The
        // refresh signal follows only when the Completable completes.
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.createGoogleCalendarAppConnection }
            .doOnComplete {
                ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            }
    }

    fun updateConnectionTitle(
        id: String,
        title: String
    ): Completable {
        // Only id and title are given, so the other input fields keep the generated class's
        // defaults. This lets the update change the title alone.
        val mutation = UpdateAppConnectionMutation(
            transaction = Optional.present(UUID.randomUUID().toString()),
            input = UpdateAppConnectionInput(
                id = id,
                title = title.toOptional()
            )
        )
        apolloClient.mutation(mutation = mutation)
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateAppConnection }
            .doOnComplete {
                ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            }
    }

    /**
     * Changes only the default colour of scheduled events on this connection, sent as the enum
     * name. For example, a constant named RED is sent as "RED".
     */
    fun updateConnectionColor(
        id: String,
        color: CardColor
    ): Completable {
        val mutation = UpdateAppConnectionMutation(
            transaction = Optional.present(UUID.randomUUID().toString()),
            input = UpdateAppConnectionInput(
                id = id,
                scheduledEventDefaultColor = color.name.toOptional()
            )
        )
        apolloClient.mutation(mutation = mutation)
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateAppConnection }
            .doOnComplete {
                ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            }
    }

    fun updateConnectionUserSpace(
        id: String,
        userSpace: UserSpace
    ): Completable {
        // refType and refId are both taken from the one UserSpace and set in the same input, so
        // the connection's reference moves as a pair.
        val mutation = UpdateAppConnectionMutation(
            transaction = Optional.present(UUID.randomUUID().toString()),
            input = UpdateAppConnectionInput(
                id = id,
                refType = userSpace.toDomainReferenceType().toOptional(),
                refId = userSpace.id().toOptional()
            )
        )
        apolloClient.mutation(mutation = mutation)
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateAppConnection }
            .doOnComplete {
                ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            }
    }
}
