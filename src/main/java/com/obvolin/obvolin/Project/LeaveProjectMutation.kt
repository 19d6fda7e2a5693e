/*
 * Describes the LeaveProject GraphQL mutation for the Apollo client. Each instance carries the
 * variables, and the companion holds the operation text, name and id. The adapters it points to
 * write the variables out and read the Boolean reply into Data, so a request flows out through
 * serializeVariables and its response comes back through adapter().
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.LeaveProjectMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.LeaveProjectMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.LeaveProjectMutationSelections
import com.obvolin.obvolin.type.LeaveProjectInput

data class LeaveProjectMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: LeaveProjectInput,
) : Mutation<LeaveProjectMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    LeaveProjectMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LeaveProjectMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(
    LeaveProjectMutationSelections.__root
  ).build()

  data class Data(
    val leaveProject: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "31e543d31b1fa3da5a295c6c3e5b4c6c8759bf6135a1511938cad376e1c8aaa0"

    val OPERATION_DOCUMENT: String
      get() = "mutation LeaveProject(${'$'}transaction: String, ${'$'}input: LeaveProjectInput!) { leaveProject(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "LeaveProject"
  }
}
