/*
 * Maps theme strings to enum constants, and UNKNOWN__ stands in for any string that matches none.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class UserUiTheme(
  val rawValue: String
) {
  Auto("Auto"),
  Dark("Dark"),
  Light("Light"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "UserUiTheme",
      values = listOf("Auto", "Dark", "Light")
      )

    /**
     * Scans every constant and compares rawValue exactly, so case matters: "auto" gives UNKNOWN__,
     * not Auto.
     */
    fun safeValueOf(rawValue: String): UserUiTheme {
      for (v in UserUiTheme.values()) {
        if (v.rawValue == rawValue) return v
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<UserUiTheme> = arrayOf(Auto, Dark, Light)
  }
}
