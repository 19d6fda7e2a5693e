/*
 * Converts the reply body of RevokeUserInvite to RevokeUserInviteMutation.Data and back, using the
 * single Boolean field revokeUserInvite; RevokeUserInviteMutation.adapter wraps Data with obj().
 */
package com.obvolin.obvolin.Invite.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Invite.RevokeUserInviteMutation

object RevokeUserInviteMutation_ResponseAdapter {
  object Data : Adapter<RevokeUserInviteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("revokeUserInvite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokeUserInviteMutation.Data {
      var revokeUserInvite: Boolean? = null
      // Reads until selectName returns anything but 0, the index of revokeUserInvite in
      // RESPONSE_NAMES; if that field comes twice, the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> revokeUserInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never came, the !! throws a NullPointerException instead of building Data.
      return RevokeUserInviteMutation.Data(
        revokeUserInvite = revokeUserInvite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RevokeUserInviteMutation.Data,
    ) {
      writer.name("revokeUserInvite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.revokeUserInvite)
    }
  }
}
