/*
 * Merges a user-updated subscription payload into the viewer stored in the Apollo cache. The
 * cached viewer is read and copied field by field, with the payload's non-null values taking
 * precedence. The copy is then written back with writeViewer.
 */
package com.obvolin.obvolin.network.event.handlers

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.User.UserUpdatedEventsSubscription
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.writeViewer
import javax.inject.Inject

class UserChangesSubscriptionHandler @Inject constructor(
    private val apolloClient: ApolloClient
) {

    fun handleEvent(transactionId: String?, user: UserUpdatedEventsSubscription.User) {
        // With no cached viewer there is nothing to merge into, so the event is dropped without
        // any write.
        val oldViewerData = apolloClient.getViewer() ?: return
        val oldSettings = oldViewerData.settings
        val newSettings = user.settings

        // Each field keeps the cached value when the payload's value is null. For example, a
        // payload with only fullName set changes fullName and avatar and leaves every other field
        // as cached.
        val newViewerData = oldViewerData.copy(
            email = user.email ?: oldViewerData.email,
            fullName = user.fullName ?: oldViewerData.fullName,
            country = user.country ?: oldViewerData.country,
            phone = user.phone ?: oldViewerData.phone,
            skype = user.skype ?: oldViewerData.skype,
            location = user.location ?: oldViewerData.location,
            birthDate = user.birthDate ?: oldViewerData.birthDate,
            avatar = user.avatar,
            settings = oldSettings.copy(
                language = newSettings?.language ?: oldSettings.language,
                timezone = newSettings?.timezone ?: oldSettings.timezone,
                dateFormat = newSettings?.dateFormat ?: oldSettings.dateFormat,
                timeFormat = newSettings?.timeFormat ?: oldSettings.timeFormat,
                firstDayOfWeek = newSettings?.firstDayOfWeek ?: oldSettings.firstDayOfWeek,
                darkMode = newSettings?.darkMode ?: oldSettings.darkMode,
                showTimeblockCompletionConfirmation = newSettings?.showTimeblockCompletionConfirmation ?: oldSettings.showTimeblockCompletionConfirmation,
                showTimeblockAssignedWithinOrganizations = newSettings?.showTimeblockAssignedWithinOrganizations ?: oldSettings.showTimeblockAssignedWithinOrganizations
            )
        )

        apolloClient.writeViewer(newViewerData)

        Log.d("UserUpdateHandler", "Handled")
    }
}
