/*
 * Converts the reply body of AcceptUserInvite to AcceptUserInviteMutation.Data and back, using the
 * single Boolean field acceptUserInvite; AcceptUserInviteMutation.adapter wraps Data with obj().
 */
package com.obvolin.obvolin.Invite.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Invite.AcceptUserInviteMutation

object AcceptUserInviteMutation_ResponseAdapter {
  object Data : Adapter<AcceptUserInviteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("acceptUserInvite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AcceptUserInviteMutation.Data {
      var acceptUserInvite: Boolean? = null
      // Reads until selectName returns anything but 0, the index of acceptUserInvite in
      // RESPONSE_NAMES; if that field comes twice, the later value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> acceptUserInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never came, the !! throws a NullPointerException instead of building Data.
      return AcceptUserInviteMutation.Data(
        acceptUserInvite = acceptUserInvite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptUserInviteMutation.Data,
    ) {
      writer.name("acceptUserInvite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.acceptUserInvite)
    }
  }
}
