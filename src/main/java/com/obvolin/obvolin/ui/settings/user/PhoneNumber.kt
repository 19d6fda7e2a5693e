/*
 * Holds a phone number as its Country together with the number text.
 */
package com.obvolin.obvolin.ui.settings.user

data class PhoneNumber(
    val country: Country,
    val number: String
)
