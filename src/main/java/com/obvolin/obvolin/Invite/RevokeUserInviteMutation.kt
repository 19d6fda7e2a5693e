/*
 * Describes the RevokeUserInvite GraphQL mutation for the Apollo Kotlin runtime. An instance
 * carries one RevokeUserInviteInput. The runtime takes the operation's id, text and name from the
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
import com.obvolin.obvolin.Invite.adapter.RevokeUserInviteMutation_ResponseAdapter
import com.obvolin.obvolin.Invite.adapter.RevokeUserInviteMutation_VariablesAdapter
import com.obvolin.obvolin.Invite.selections.RevokeUserInviteMutationSelections
import com.obvolin.obvolin.type.RevokeUserInviteInput

data class RevokeUserInviteMutation(
  val input: RevokeUserInviteInput,
) : Mutation<RevokeUserInviteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    RevokeUserInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter for the enclosing JSON object, since Data's own fromJson and
   * toJson never begin or end an object.
   */
  override fun adapter(): Adapter<Data> = RevokeUserInviteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The schema's root type is written out in full because the bare name Mutation here means the
    // imported Apollo interface.
    return CompiledField.Builder(
        name = "data",
        type = com.obvolin.obvolin.type.Mutation.type
    )
    .selections(RevokeUserInviteMutationSelections.__root)
    .build()
  }

  data class Data(
    val revokeUserInvite: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a42108c35fd744ffe47be55e1f1f43b4beac9075dcbdb03b8bb901a94dbc6a89"

    const val OPERATION_NAME: String = "RevokeUserInvite"

    /**
     * In this raw string, $${"input"} yields $input: the first dollar sign stays literal and the
     * template supplies the name.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation RevokeUserInvite($${"input"}: RevokeUserInviteInput!) { revokeUserInvite(input: $${"input"}) }"""
  }
}
