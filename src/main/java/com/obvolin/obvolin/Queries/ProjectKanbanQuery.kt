/*
 * Defines a GraphQL query that fetches a project by id and selects only the project's id, with no
 * fragments. The id property is written as the $id variable, and the response adapter reads the
 * reply into Data, which holds a single Project. The compiled root field uses the generated
 * selections for the same shape.
 */
package com.obvolin.obvolin.Queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.adapter.ProjectKanbanQuery_ResponseAdapter
import com.obvolin.obvolin.Queries.adapter.ProjectKanbanQuery_VariablesAdapter
import com.obvolin.obvolin.Queries.selections.ProjectKanbanQuerySelections

data class ProjectKanbanQuery(
  val id: String,
) : Query<ProjectKanbanQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override
      fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      ProjectKanbanQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ProjectKanbanQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Query.type)
          .selections(ProjectKanbanQuerySelections.__root)
          .build()

  /**
   * project is non-nullable, and Project exposes only id because that is the one field the
   * document selects.
   */
  data class Data(
    val project: Project,
  ) : Query.Data

  data class Project(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "d168e9e35057984354185010a1bc593418579d16aa507e20a4d304ab0c9040c9"

    /**
     * The query or mutation executed by this operation
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProjectKanban(\$id: String!) { project(id: \$id) { id } }"

    /**
     * name() returns this value, and it matches the operation name ProjectKanban in the document
     * text.
     */
    const val OPERATION_NAME: String = "ProjectKanban"
  }
}
