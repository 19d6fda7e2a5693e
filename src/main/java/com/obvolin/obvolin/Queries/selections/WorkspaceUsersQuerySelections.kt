/*
 * Describes the workspace users query: one workspace fetched by the id variable, then its
 * participants with team, roles, status and user. The participant, team and user lists nest into
 * __workspace, which __root exposes under the workspace field. User details come from the
 * UserFSelections fragment rather than inline fields. The children are declared before their
 * parents because object initializers run top to bottom.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.UserFSelections
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.UserType
import com.obvolin.obvolin.type.WorkspaceParticipantType
import com.obvolin.obvolin.type.WorkspaceType

object WorkspaceUsersQuerySelections {
  /**
   * Participant's team, reduced to its ID and returned under the alias teamId; the cache still
   * stores it as id.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).alias("teamId").build()
  )

  /**
   * Every participant's user gets the fields of UserFSelections.__root through an inline fragment
   * on UserType.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "UserType",
      possibleTypes = listOf("UserType")
    ).selections(
      selections = UserFSelections.__root
    ).build()
  )

  /**
   * Per participant: teamRole and team are nullable, so a participant may have no team. role,
   * status, id and user are non-null. Both role fields share the UserParticipantSystemRole type.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "teamRole",
      type = UserParticipantSystemRole.type
    ).build(), 
    CompiledField.Builder(
      name = "team",
      type = TeamType.type
    ).selections(
      selections = __team
    ).build(), 
    CompiledField.Builder(
      name = "role",
      type = UserParticipantSystemRole.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "status",
      type = UserParticipantStatus.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "user",
      type = UserType.type.notNull()
    ).selections(
      selections = __user
    ).build()
  )

  /**
   * Workspace id is returned under the alias workspaceId. The participants field is
   * [WorkspaceParticipantType!]!: never null and with no null entries, but possibly empty.
   */
  private val __workspace: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).alias("workspaceId").build(), 
    CompiledField.Builder(
      name = "participants",
      type = WorkspaceParticipantType.type.notNull().list().notNull()
    ).selections(
      selections = __participants
    ).build()
  )

  /**
   * Public entry point: the workspace field takes its id argument from the operation variable id
   * and uses __workspace as its sub-selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "workspace",
      type = WorkspaceType.type.notNull()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("id")
        ).build()
      )
    ).selections(
      selections = __workspace
    ).build()
  )
}
