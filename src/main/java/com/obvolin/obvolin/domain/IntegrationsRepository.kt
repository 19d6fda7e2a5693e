/*
 * Exposes calendar-integration operations as RxJava types, and each method passes its arguments
 * unchanged to the injected IntegrationsService and returns that service's stream, with no
 * caching, threading or mapping added here. Calendar listing comes back as an Observable, account
 * linking as a Single of the mutation result, and connection creation and updates as Completables
 * that only signal completion or error. As a Singleton, one instance is shared within its
 * injection scope.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences

import com.obvolin.obvolin.AppConnection.AddExternalLinkedAccountMutation
import com.obvolin.obvolin.AppConnection.GetGoogleCalendarsQuery
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.network.integrations.IntegrationsService
import com.obvolin.obvolin.ui.board.CardColor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntegrationsRepository @Inject constructor(
    val integrationsService: IntegrationsService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences
) {

    fun getGoogleCalendars(accountId: String): Observable<List<GetGoogleCalendarsQuery.GoogleCalendar>> {
        return integrationsService.getGoogleCalendars(accountId)
    }

    fun addLinkedAccount(token: String): Single<AddExternalLinkedAccountMutation.AddExternalLinkedAccount> {
        return integrationsService.addLinkedAccount(token)
    }

    /**
     * title, color and userSpace default to null and are forwarded as null when omitted, so how a
     * missing value is treated is decided by the service.
     */
    fun createGoogleConnection(
        accountId: String,
        calendarId: String,
        title: String? = null,
        color: CardColor? = null,
        userSpace: UserSpace? = null
    ): Completable {
        return integrationsService.createGoogleConnection(
            accountId,
            calendarId,
            title,
            color,
            userSpace
        )
    }

    fun updateConnectionTitle(id: String, title: String): Completable {
        return integrationsService.updateConnectionTitle(id, title)
    }

    fun updateConnectionColor(id: String, color: CardColor): Completable {
        return integrationsService.updateConnectionColor(id, color)
    }

    fun updateConnectionUserSpace(id: String, userSpace: UserSpace): Completable {
        return integrationsService.updateConnectionUserSpace(id, userSpace)
    }
}
