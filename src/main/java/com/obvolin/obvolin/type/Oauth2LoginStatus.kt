/*
 * Maps the Oauth2 login status strings SignIn and SignUp to enum values, with UNKNOWN__ catching
 * any other string.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

/**
 * Oauth2 login status
 */
enum class Oauth2LoginStatus(
  val rawValue: String
) {
  SignIn("SignIn"),
  SignUp("SignUp"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "Oauth2LoginStatus",
      values = listOf("SignIn", "SignUp")
    )

    /**
     * The match is exact and case-sensitive, so "signin" yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Oauth2LoginStatus = values().firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__

    fun knownValues(): Array<Oauth2LoginStatus> = arrayOf(
      SignIn,
      SignUp,
    )
  }
}
