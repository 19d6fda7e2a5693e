/*
 * Updates the workspace named by id. Its four other fields stay Optional.Absent, and so unsent,
 * unless supplied.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

public data class UpdateWorkspaceInput(
  public val activity: Optional<String?> = Optional.Absent,
  public val avatar: Optional<String?> = Optional.Absent,
  public val id: String,
  public val name: Optional<String?> = Optional.Absent,
  public val settings: Optional<WorkspaceSettingsInput?> = Optional.Absent,
)
