/*
 * Serializes an Oauth2LoginInput as name/value pairs for a GraphQL request. toJson never opens or
 * closes an object, so the writer must already be inside one, as the obj() wrapper arranges.
 * Client, provider and token are written unconditionally. Settings and track are written only when
 * they are Optional.Present, so Optional.Absent leaves the key out and Optional.Present(null)
 * writes an explicit null.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.Oauth2LoginInput

object Oauth2LoginInput_InputAdapter : Adapter<Oauth2LoginInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Oauth2LoginInput {
    // Reading this type from a response is rejected outright, so the adapter works only in the
    // request direction.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Oauth2LoginInput,
  ) {
    writer.name("client")
    Oauth2Client_ResponseAdapter.toJson(writer, customScalarAdapters, value.client)
    writer.name("provider")
    Oauth2Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
    if (value.settings is Optional.Present) {
      writer.name("settings") 
      // obj() makes the settings adapter open and close its own nested object, and nullable()
      // writes a bare null for Present(null) instead of calling into that adapter.
      UserSettingsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.settings)
    }
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    if (value.track is Optional.Present) {
      writer.name("track") 
      UserTrackDataInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.track)
    }
  }
}
