/*
 * Input for creating an app integration, with required id, kind and title plus optional
 * per-provider parameters.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class CreateAppIntegrationInput(
      val googleCalendarParameters: Optional<CreateAppIntegrationGoogleCalendarParametersInput?> = Optional.Absent,
      val googleMeetParameters: Optional<CreateAppIntegrationGoogleMeetParametersInput?> = Optional.Absent,
      val id: String,
      val kind: AppIntegrationKind,
      val title: String,
      val zoomMeetParameters: Optional<CreateAppIntegrationZoomMeetParametersInput?> = Optional.Absent
    )
