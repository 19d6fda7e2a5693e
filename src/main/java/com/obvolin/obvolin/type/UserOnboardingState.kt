/*
 * Enumerates onboarding states as string-backed constants. safeValueOf turns a raw string into a
 * constant and falls back to UNKNOWN__, while type and knownValues describe only the eleven states
 * other than UNKNOWN__.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class UserOnboardingState(
  val rawValue: String,
) {
  Avatar("Avatar"),
  Completed("Completed"),
  CreateOrganizationAction("CreateOrganizationAction"),
  CreateOrganizationQuestion("CreateOrganizationQuestion"),
  DemoCall("DemoCall"),
  DemoVideo("DemoVideo"),
  HasTeamQuestion("HasTeamQuestion"),
  Integration("Integration"),
  Preferences("Preferences"),
  SignUp("SignUp"),
  Skip("Skip"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists every constant except UNKNOWN__, in the same order as the declarations.
     */
    val type: EnumType = EnumType("UserOnboardingState", listOf("Avatar", "Completed",
        "CreateOrganizationAction", "CreateOrganizationQuestion", "DemoCall", "DemoVideo",
        "HasTeamQuestion", "Integration", "Preferences", "SignUp", "Skip"))

    /**
     * An unrecognised or differently cased string, such as "signup", yields UNKNOWN__ instead of
     * throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): UserOnboardingState {
      for (__entry in values()) {
        if (__entry.rawValue == rawValue) return __entry
      }
      return UNKNOWN__
    }

    fun knownValues(): Array<UserOnboardingState> = arrayOf(
      Avatar,
      Completed,
      CreateOrganizationAction,
      CreateOrganizationQuestion,
      DemoCall,
      DemoVideo,
      HasTeamQuestion,
      Integration,
      Preferences,
      SignUp,
      Skip
    )
  }
}
