/*
 * Serializes a UserAvatarPreviewInput as two required string pairs, resolution and url. It is
 * write-only, because fromJson always throws IllegalStateException.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserAvatarPreviewInput

object UserAvatarPreviewInput_InputAdapter : Adapter<UserAvatarPreviewInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAvatarPreviewInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserAvatarPreviewInput,
  ) {
    // Both keys are written on every call, and only as name/value pairs, so the caller must
    // already have opened the enclosing object.
    writer.name("resolution")
    StringAdapter.toJson(writer, customScalarAdapters, value.resolution)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
