/*
 * Writes the one variable of AcceptUserInviteMutation, input, as a nested JSON object under the
 * key "input" of an object the caller has opened.
 */
package com.obvolin.obvolin.Invite.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Invite.AcceptUserInviteMutation
import com.obvolin.obvolin.type.adapter.AcceptUserInviteInput_InputAdapter

object AcceptUserInviteMutation_VariablesAdapter : Adapter<AcceptUserInviteMutation> {
  /**
   * Every call throws, so this adapter has no read path.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AcceptUserInviteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptUserInviteMutation,
  ) {
    // There are no optional variables here, so input is written unconditionally.
    writer.name("input")
    AcceptUserInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
