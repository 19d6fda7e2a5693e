/*
 * Builds a GraphQL query that fetches one team by id, with its participants and each participant's
 * user fields. Apollo writes the id variable through serializeVariables, sends the operation, and
 * reads the reply through the adapter from adapter() into Data, Team, Participant and User.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.TeamUsersQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.TeamUsersQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.TeamUsersQuerySelections
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

/**
 * The single id field is the query's only variable.
 */
data class TeamUsersQuery(
  val id: String
) : Query<TeamUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  @Suppress("USELESS_CAST")
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TeamUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = com.obvolin.obvolin.type.Query.type)
      .selections(TeamUsersQuerySelections.__root)
      .build()

  data class Data(
    val team: Team
  ) : Query.Data

  data class Team(
    val id: String,
    val participants: List<Participant>
  )

  /**
   * organizationRole may be null, while role, status and user are always present in a parsed
   * Participant.
   */
  data class Participant(
    val id: String,
    val organizationRole: UserParticipantSystemRole?,
    val role: UserParticipantSystemRole,
    val status: UserParticipantStatus,
    val user: User
  )

  /**
   * User holds only the UserF fragment, which the document selects with the spread ...UserF.
   */
  data class User(
    val userF: UserF
  )

  companion object {
    const val OPERATION_ID: String =
        "291e8195fc4c5dd5c7f70ecd78137d540110e5b83bdaba0c3a0fdba4d93cd345"

    /**
     * ${'$'} puts a literal dollar sign in the text so Kotlin does not read $id as a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TeamUsers(${'$'}id: String!) { team(id: ${'$'}id) { id participants { id organizationRole role status user { ...UserF } } } }  fragment UserF on UserType { id fullName email avatar }"

    const val OPERATION_NAME: String = "TeamUsers"
  }
}
