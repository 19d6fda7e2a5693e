/*
 * Serializes a CreateTagInput as the three required strings id, name and workspace. These are
 * written as bare pairs into an already opened object.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.CreateTagInput

object CreateTagInput_InputAdapter : Adapter<CreateTagInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTagInput {
    // Input objects are write-only, so a read throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateTagInput,
  ) {
    // Every member is unconditional and goes through StringAdapter. Keys follow alphabetical
    // order.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("workspace")
    StringAdapter.toJson(writer, customScalarAdapters, value.workspace)
  }
}
