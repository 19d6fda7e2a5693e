/*
 * Turns a user update into a pair of its nullable transaction string and the updated user object,
 * with the transaction first.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.User.UserUpdatedEventsSubscription

object UserUpdatedToPair :
    (UserUpdatedEventsSubscription.UserUpdated) -> Pair<String?, UserUpdatedEventsSubscription.User> {
    override fun invoke(it: UserUpdatedEventsSubscription.UserUpdated): Pair<String?, UserUpdatedEventsSubscription.User> {
        return Pair(it.transaction, it.user)
    }

}
