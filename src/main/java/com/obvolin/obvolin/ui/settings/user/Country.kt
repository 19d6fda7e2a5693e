package com.obvolin.obvolin.ui.settings.user

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * A country: its English name, its dialling code ("+1") and its ISO 3166 code ("US").
 */
data class Country(
    val countryName: String,
    val code: String,
    val country: String
) {
    /**
     * The part of a stored phone number before the space: the dialling code.
     */
    fun toPhoneFirstPart(): String = code
}

/**
 * Every country that has a dialling code, by English name.
 */
val COUNTRIES: List<Country> by lazy {
    val phoneNumberUtil = PhoneNumberUtil.getInstance()
    phoneNumberUtil.supportedRegions
        .map { iso ->
            Country(
                Locale("", iso).getDisplayCountry(Locale.US),
                "+" + phoneNumberUtil.getCountryCodeForRegion(iso),
                iso
            )
        }
        .sortedBy { it.countryName }
}
