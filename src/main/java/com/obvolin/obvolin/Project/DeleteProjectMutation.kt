/*
 * Defines the DeleteProject mutation for Apollo: an instance carries the variables,
 * serializeVariables passes them to the variables adapter, and adapter() parses the reply into
 * Data holding one Boolean. rootField attaches the selection list to the Mutation type, while the
 * companion object supplies the fixed id, name and text that id(), name() and document() return.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.DeleteProjectMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.DeleteProjectMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.DeleteProjectMutationSelections
import com.obvolin.obvolin.type.DeleteProjectInput

/**
 * transaction is Absent by default, so only input must be supplied; Optional keeps an unset value
 * apart from an explicit null.
 */
data class DeleteProjectMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: DeleteProjectInput
) : Mutation<DeleteProjectMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteProjectMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteProjectMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
      ).selections(DeleteProjectMutationSelections.__root).build()

  data class Data(
    val deleteProject: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "5ef6e29340c19037649d9c2361ec3b07624690a7bd7111aee1728cdb038e4023"

    const val OPERATION_NAME: String = "DeleteProject"

    /**
     * ${'$'} inserts a literal dollar sign, which Kotlin would otherwise read as the start of a
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteProject(${'$'}transaction: String, ${'$'}input: DeleteProjectInput!) { deleteProject(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
