/*
 * Describes a team query: the team chosen by its "id" variable, the team's id and its
 * participants. For each participant it selects the membership fields plus the user, whose fields
 * come from the UserFSelections fragment. Selection lists nest from the innermost out, with __user
 * in __participants, in __team, in __root. They are declared in that order because object
 * properties initialize top to bottom.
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
import com.obvolin.obvolin.type.TeamParticipantType
import com.obvolin.obvolin.type.TeamType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.UserType

object TeamUsersQuerySelections {
  
  /**
   * The fragment's only possible type is UserType, the same type as the participant's user field,
   * so it applies to each participant's user.
   */
  private val __user = listOf(
    CompiledFragment.Builder(
          typeCondition = "UserType",
          possibleTypes = listOf("UserType")
        )
          .selections(UserFSelections.__root)
          .build(),
  )
  
  /**
   * organizationRole and role share the UserParticipantSystemRole enum type. Only role is
   * non-null, so organizationRole may be null for a participant. status is non-null as well.
   */
  private val __participants = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "organizationRole",
          type = UserParticipantSystemRole.type
        )
          .build(),
    CompiledField.Builder(
          name = "role",
          type = UserParticipantSystemRole.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "status",
          type = UserParticipantStatus.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "user",
          type = UserType.type.notNull()
        )
          .selections(__user)
          .build(),
  )
  
  /**
   * participants is [TeamParticipantType!]!, so neither the list nor its entries are nullable.
   */
  private val __team = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "participants",
          type = TeamParticipantType.type.notNull().list().notNull()
        )
          .selections(__participants)
          .build(),
  )
  
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "team",
          type = TeamType.type.notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
              )
              .build()
          ))
          .selections(__team)
          .build(),
  )
}
