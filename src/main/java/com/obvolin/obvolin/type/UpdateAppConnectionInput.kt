/*
 * Carries an app connection id with optional changes to export, import, reference, color and
 * title.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out, while Optional.Present(null) sends an explicit null, because
 * each wrapper holds a nullable value.
 */
data class UpdateAppConnectionInput(
  val exportEnabled: Optional<kotlin.Boolean?> = Optional.Absent,
  val exportWorkspaces: Optional<List<kotlin.String>?> = Optional.Absent,
  val id: kotlin.String,
  val importEnabled: Optional<kotlin.Boolean?> = Optional.Absent,
  val refId: Optional<kotlin.String?> = Optional.Absent,
  val refType: Optional<DomainReferenceType?> = Optional.Absent,
  val scheduledEventDefaultColor: Optional<kotlin.String?> = Optional.Absent,
  val title: Optional<kotlin.String?> = Optional.Absent
)
