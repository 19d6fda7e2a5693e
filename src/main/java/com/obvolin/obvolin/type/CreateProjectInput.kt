/*
 * GraphQL input for creating a project in a workspace, where id and name are also required.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Present(null) sends an explicit null, while Absent leaves the field out entirely.
 */
data class CreateProjectInput(
  val dueDate: Optional<Any?> = Optional.Absent,
  val folder: Optional<String?> = Optional.Absent,
  val guests: Optional<List<String>?> = Optional.Absent,
  val id: String,
  val name: String,
  val participants: Optional<List<ProjectParticipantInput>?> = Optional.Absent,
  val settings: Optional<ProjectSettingsInput?> = Optional.Absent,
  val startDate: Optional<Any?> = Optional.Absent,
  val workspace: String,
)
