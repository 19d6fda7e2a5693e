/*
 * Carries the default Google Meet access kind and linked account identifier.
 */
package com.obvolin.obvolin.type

data class CreateAppIntegrationGoogleMeetParametersInput(
      val defaultAccessKind: GoogleMeetAccessKind,
      val externalLinkedAccountId: String
    )
