/*
 * Writes an AddProjectParticipantsInput as its participants array followed by its project id.
 * Decoding throws, as it does for the other input adapters.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.AddProjectParticipantsInput

object AddProjectParticipantsInput_InputAdapter : Adapter<AddProjectParticipantsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProjectParticipantsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddProjectParticipantsInput,
  ) {
    writer.name("participants")
    // obj() wraps each participant's fields in braces and list() writes them as a JSON array, so
    // an empty participants list becomes [].
    ProjectParticipantInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.participants)
    writer.name("project")
    StringAdapter.toJson(writer, customScalarAdapters, value.project)
  }
}
