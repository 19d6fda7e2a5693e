/*
 * Wraps the ProjectAddParticipants GraphQL mutation so Apollo can run it. The required input and
 * the optional transaction are written as variables by the variables adapter, and the server's
 * reply is read through the response adapter into Data. rootField gives the selection tree under
 * the schema's Mutation type. The operation text, name and id in the companion are constant, so
 * two instances, being data classes, differ and compare only by their variables.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectAddParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.ProjectAddParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.ProjectAddParticipantsMutationSelections
import com.obvolin.obvolin.type.AddProjectParticipantsInput

data class ProjectAddParticipantsMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: AddProjectParticipantsInput,
) : Mutation<ProjectAddParticipantsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ProjectAddParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProjectAddParticipantsMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root field data, types it as the schema's Mutation type and attaches the selections
   * object built for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(
    ProjectAddParticipantsMutationSelections.__root
  ).build()

  data class Data(
    val addProjectParticipants: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1b1ca86306fbaffa5ffed998e357226c6f52631cc05e1410fc276d8dd3530829"

    val OPERATION_DOCUMENT: String
      get() = "mutation ProjectAddParticipants(${'$'}transaction: String, ${'$'}input: AddProjectParticipantsInput!) { addProjectParticipants(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "ProjectAddParticipants"
  }
}
