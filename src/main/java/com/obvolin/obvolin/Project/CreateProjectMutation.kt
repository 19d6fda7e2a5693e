/*
 * Defines the CreateProject mutation for Apollo: an instance carries the variables,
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
import com.obvolin.obvolin.Project.adapter.CreateProjectMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.CreateProjectMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.CreateProjectMutationSelections
import com.obvolin.obvolin.type.CreateProjectInput

/**
 * transaction is Absent by default, so only input must be supplied; Optional keeps an unset value
 * apart from an explicit null.
 */
data class CreateProjectMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateProjectInput
) : Mutation<CreateProjectMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateProjectMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateProjectMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
      ).selections(CreateProjectMutationSelections.__root).build()

  data class Data(
    val createProject: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "902e917ef2f67dde46f4d5f9cfda87187336941906e5d8dfe4c67bd1d7c796c1"

    const val OPERATION_NAME: String = "CreateProject"

    /**
     * ${'$'} inserts a literal dollar sign, which Kotlin would otherwise read as the start of a
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateProject(${'$'}transaction: String, ${'$'}input: CreateProjectInput!) { createProject(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
