/*
 * Serializes the input variable of RevokeUserInviteMutation and hands the object's own fields to
 * RevokeUserInviteInput_InputAdapter. There is nothing to skip, and reading is refused.
 */
package com.obvolin.obvolin.Invite.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Invite.RevokeUserInviteMutation
import com.obvolin.obvolin.type.adapter.RevokeUserInviteInput_InputAdapter

object RevokeUserInviteMutation_VariablesAdapter : Adapter<RevokeUserInviteMutation> {
  /**
   * Always throws IllegalStateException, so these variables are never parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokeUserInviteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RevokeUserInviteMutation,
  ) {
    writer.name("input")
    // obj() brackets the delegated writes with begin and end object calls, which produces
    // "input":{...}.
    RevokeUserInviteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
