/*
 * A GraphQL mutation that sends an UpdateProjectInput plus an optional transaction string and
 * reads back only a Boolean from updateProject. serializeVariables hands the two properties to the
 * generated variables adapter, and adapter() parses the reply into Data. Because it is a data
 * class, equality and hashing depend on transaction and input.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.UpdateProjectMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.UpdateProjectMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.UpdateProjectMutationSelections
import com.obvolin.obvolin.type.UpdateProjectInput

/**
 * Optional separates leaving transaction unset (Absent, the default) from giving it a value,
 * including null.
 */
data class UpdateProjectMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateProjectInput
) : Mutation<UpdateProjectMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes transaction and input under the names the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateProjectMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateProjectMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =         CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(UpdateProjectMutationSelections.__root)
  .build()

  /**
   * updateProject is non-null, so a reply without it cannot be read into Data.
   */
  data class Data(
    val updateProject: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "f4c70b86879eedd24cf18ec50ff6ad4dc9f774e006c2d7130b7b9cefa64e67fa"
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateProject(${'$'}transaction: String, ${'$'}input: UpdateProjectInput!) { updateProject(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "UpdateProject"
  }
}
