/*
 * Holds the linked account and user identifiers for a Zoom integration.
 */
package com.obvolin.obvolin.type

data class CreateAppIntegrationZoomMeetParametersInput(
      val externalLinkedAccountId: String,
      val userId: String
    )
