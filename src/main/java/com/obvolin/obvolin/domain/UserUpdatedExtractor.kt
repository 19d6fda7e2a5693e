/*
 * Returns the userUpdated payload of a subscription response, and because data is asserted with
 * !!, a response without data throws NullPointerException instead of yielding a value.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.User.UserUpdatedEventsSubscription

object UserUpdatedExtractor :
    (ApolloResponse<UserUpdatedEventsSubscription.Data>) -> UserUpdatedEventsSubscription.UserUpdated {
    override fun invoke(it: ApolloResponse<UserUpdatedEventsSubscription.Data>): UserUpdatedEventsSubscription.UserUpdated {
        return it.data!!.userUpdated
    }
}
