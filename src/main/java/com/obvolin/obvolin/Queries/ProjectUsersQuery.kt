/*
 * Describes a GraphQL query that loads one project by id together with its users, whose fields are
 * read through the UserF fragment. serializeVariables writes the query's id as the $id variable,
 * adapter() parses the response into Data, Project and User, and rootField gives the compiled
 * selections from the data root.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.ProjectUsersQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.ProjectUsersQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.ProjectUsersQuerySelections
import com.obvolin.obvolin.fragment.UserF

data class ProjectUsersQuery(
  val id: String,
) : Query<ProjectUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProjectUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProjectUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Query.type
  ).selections(ProjectUsersQuerySelections.__root).build()

  data class Data(
    val project: Project,
  ) : Query.Data

  data class Project(
    val id: String,
    val users: List<User>,
  )

  /**
   * Holds the fragment data instead of declaring fields itself; the fragment selects id, fullName,
   * email and avatar on UserType.
   */
  data class User(
    val userF: UserF,
  )

  companion object {
    const val OPERATION_ID: String =
        "827db4fae7f4c1c76b40b68fb0240b6d00cf84dc4985668de723945ae738c8a1"

    /**
     * The fragment definition is appended after the operation in the same string, because the
     * operation spreads ...UserF and the document must carry that definition.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProjectUsers(\$id: String!) { project(id: \$id) { id users { ...UserF } } }  fragment UserF on UserType { id fullName email avatar }"

    const val OPERATION_NAME: String = "ProjectUsers"
  }
}
