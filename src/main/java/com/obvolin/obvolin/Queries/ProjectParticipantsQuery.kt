/*
 * Describes a GraphQL query that loads one project by id, with its participants and each
 * participant's user, status and role. The query's own id field becomes the $id variable, written
 * by the variables adapter in serializeVariables. The adapter returned by adapter() parses the
 * response JSON into the nested Data, Project, Participant and User classes. rootField supplies
 * the compiled selection tree, starting at the data root.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.ProjectParticipantsQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.ProjectParticipantsQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.ProjectParticipantsQuerySelections
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole

data class ProjectParticipantsQuery(
  val id: String,
) : Query<ProjectParticipantsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProjectParticipantsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProjectParticipantsQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, with the generated
   * selections attached beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ).selections(ProjectParticipantsQuerySelections.__root).build()

  data class Data(
    val project: Project,
  ) : Query.Data

  data class Project(
    val id: String,
    val participants: List<Participant>,
  )

  data class Participant(
    val id: String,
    val user: User,
    val status: UserParticipantStatus,
    val role: UserParticipantSystemRole,
  )

  /**
   * Of these fields, only fullName and avatar may be null.
   */
  data class User(
    val userId: String,
    val fullName: String?,
    val email: String,
    val avatar: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e64c23337ca3b5218dd506a60d9f91bc871647078989a58cd295491762facc15"

    /**
     * The document aliases the user's id as userId, so User.userId carries that id rather than a
     * separate field.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProjectParticipants(\$id: String!) { project(id: \$id) { id participants { id user { userId: id fullName email avatar } status role } } }"

    const val OPERATION_NAME: String = "ProjectParticipants"
  }
}
