/*
 * Describes the AcceptUserInvite GraphQL mutation for the Apollo Kotlin runtime. An instance
 * carries one AcceptUserInviteInput. The runtime takes the operation's id, text and name from the
 * companion constants, writes the input through serializeVariables, and decodes the reply with the
 * response adapter into Data, which holds one non-null Boolean.
 */
package com.obvolin.obvolin.Invite

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Invite.adapter.AcceptUserInviteMutation_ResponseAdapter
import com.obvolin.obvolin.Invite.adapter.AcceptUserInviteMutation_VariablesAdapter
import com.obvolin.obvolin.Invite.selections.AcceptUserInviteMutationSelections
import com.obvolin.obvolin.type.AcceptUserInviteInput

data class AcceptUserInviteMutation(
  val input: AcceptUserInviteInput,
) : Mutation<AcceptUserInviteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    AcceptUserInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter for the enclosing JSON object, since Data's own fromJson and
   * toJson never begin or end an object.
   */
  override fun adapter(): Adapter<Data> = AcceptUserInviteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The schema's root type is written out in full because the bare name Mutation here means the
    // imported Apollo interface.
    return CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
    )
    .selections(AcceptUserInviteMutationSelections.__root)
    .build()
  }

  data class Data(
    val acceptUserInvite: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "092a32a6090c18bfa97ea5252096e73046a911685f0a7f2a0305db5abaf9e717"

    const val OPERATION_NAME: String = "AcceptUserInvite"

    /**
     * In this raw string, $${"input"} yields $input: the first dollar sign stays literal and the
     * template supplies the name.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation AcceptUserInvite($${"input"}: AcceptUserInviteInput!) { acceptUserInvite(input: $${"input"}) }"""
  }
}
