/*
 * Holds the arguments of a GraphQL input object for creating a workspace. Only activity, id and
 * name are required; every other field defaults to Optional.Absent, and project, demoProject and
 * team nest further input objects.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Apollo leaves an Optional.Absent field out of the request entirely, whereas
 * Optional.Present(null) sends an explicit null.
 */
data class CreateWorkspaceInput(
  val activity: WorkspaceActivity,
  val askBusinessKind: Optional<String> = Optional.Absent,
  val askMarketingAgencyBusinessServices: Optional<List<String>> = Optional.Absent,
  val askSoftwareDevBusinessKind: Optional<String> = Optional.Absent,
  val askTeamSize: Optional<String> = Optional.Absent,
  val askUseSprint: Optional<String> = Optional.Absent,
  val creatorPhone: Optional<String> = Optional.Absent,
  val creatorRole: Optional<WorkspaceCreatorRole> = Optional.Absent,
  val defaultTool: Optional<WorkspaceDefaultTool> = Optional.Absent,
  val demoProject: Optional<CreateProjectInput> = Optional.Absent,
  val id: String,
  val initialTeamKind: Optional<WorkspaceInitialTeamKind> = Optional.Absent,
  val name: String,
  val project: Optional<CreateProjectInput> = Optional.Absent,
  val team: Optional<CreateTeamInput> = Optional.Absent,
)
