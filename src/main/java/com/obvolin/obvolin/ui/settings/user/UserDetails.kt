/*
 * Holds a user's profile, where every field except email and fullName may be null; birthday is
 * mutable, so copies share it.
 */
package com.obvolin.obvolin.ui.settings.user

import org.joda.time.MutableDateTime

data class UserDetails(
    val email: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val country: Country?,
    val location: String?,
    val phone: PhoneNumber?,
    val birthday: MutableDateTime?
)
