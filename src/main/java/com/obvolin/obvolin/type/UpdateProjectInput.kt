/*
 * Identifies a project by id and name, both required; every other field is optional.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * dueDate and startDate are typed Any?, so the compiler does not check what value is passed.
 */
data class UpdateProjectInput(
  val dueDate: Optional<kotlin.Any?> = Optional.Absent,
  val id: kotlin.String,
  val name: kotlin.String,
  val plainStatus: Optional<ProjectPlainStatus?> = Optional.Absent,
  val priority: Optional<ProjectPlainStatus?> = Optional.Absent,
  val settings: Optional<ProjectSettingsInput?> = Optional.Absent,
  val startDate: Optional<kotlin.Any?> = Optional.Absent
)
