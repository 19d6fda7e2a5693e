/*
 * Describes the selection tree of a project-participants query: the project by id, then its
 * participants, then each participant's user. The lists nest bottom-up, with __user inside
 * __participants, inside __project, inside __root. Each list must be declared above the list that
 * embeds it, since object properties initialize in textual order. Apollo reads responses and cache
 * records along this tree.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.ProjectParticipantType
import com.obvolin.obvolin.type.ProjectType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.UserType

object ProjectParticipantsQuerySelections {
  
  /**
   * The user's id is requested under the alias userId, so the response carries it as "userId"
   * while the schema field stays "id". fullName and avatar may be null; email may not.
   */
  private val __user = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .alias("userId")
          .build(),
    CompiledField.Builder(
          name = "fullName",
          type = GraphQLString.type
        )
          .build(),
    CompiledField.Builder(
          name = "email",
          type = GraphQLString.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "avatar",
          type = GraphQLString.type
        )
          .build(),
  )
  
  /**
   * status and role are non-null enum-typed fields. user is a non-null nested object whose fields
   * come from __user.
   */
  private val __participants = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "user",
          type = UserType.type.notNull()
        )
          .selections(__user)
          .build(),
    CompiledField.Builder(
          name = "status",
          type = UserParticipantStatus.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "role",
          type = UserParticipantSystemRole.type.notNull()
        )
          .build(),
  )
  
  /**
   * participants is typed [ProjectParticipantType!]!, so neither the list nor any of its entries
   * may be null.
   */
  private val __project = listOf(
    CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        )
          .build(),
    CompiledField.Builder(
          name = "participants",
          type = ProjectParticipantType.type.notNull().list().notNull()
        )
          .selections(__participants)
          .build(),
  )
  
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "project",
          type = ProjectType.type.notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
              )
              .build()
          ))
          .selections(__project)
          .build(),
  )
}
