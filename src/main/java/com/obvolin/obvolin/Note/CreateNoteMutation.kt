/*
 * Describes the CreateNote GraphQL mutation to the Apollo runtime. The runtime reads its id, name
 * and document text, has it write its variables as JSON, and decodes the reply into Data through
 * the response adapter. The companion constants back id(), name() and document(), and rootField()
 * ties the selection tree to the schema's Mutation type.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.CreateNoteMutation_ResponseAdapter
import com.obvolin.obvolin.Note.adapter.CreateNoteMutation_VariablesAdapter
import com.obvolin.obvolin.Note.selections.CreateNoteMutationSelections
import com.obvolin.obvolin.type.CreateNoteInput

/**
 * transaction defaults to Optional.Absent, so the variable stays unset unless a caller wraps a
 * value, or an explicit null, in Optional.Present. input has no default, matching the non-null
 * CreateNoteInput! variable.
 */
data class CreateNoteMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateNoteInput,
) : Mutation<CreateNoteMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this whole instance so the adapter can write both transaction and input.
    CreateNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(CreateNoteMutationSelections.__root).build()

  data class Data(
    val createNote: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "73ce41b75f11876534252ad62c089c0a100be35a82e77cd27db98a0d892b2379"
    const val OPERATION_NAME: String = "CreateNote"
    /**
     * The getter rebuilds the text on each access. The ${'$'} escape puts a literal dollar sign in
     * the text, so $transaction and $input are not taken as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateNote(${'$'}transaction: String, ${'$'}input: CreateNoteInput!) { createNote(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
