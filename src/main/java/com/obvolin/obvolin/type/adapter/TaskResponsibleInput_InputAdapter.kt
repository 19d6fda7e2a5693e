/*
 * Writes a TaskResponsibleInput into a JSON object that the caller has already opened, as part of
 * a GraphQL request. The id is written unconditionally. commonRank, statusRank and user are
 * written only when they are Optional.Present, so a caller sends exactly the fields it wraps in
 * Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.TaskResponsibleInput

object TaskResponsibleInput_InputAdapter : Adapter<TaskResponsibleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskResponsibleInput {
    // This input type cannot be decoded, because the adapter supports only writing.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskResponsibleInput,
  ) {
    if (value.commonRank is Optional.Present) {
      writer.name("commonRank") 
      // The ranks are Doubles. Present(1.5) writes "commonRank": 1.5, Present(null) writes
      // "commonRank": null, and Absent omits the key, so the two ranks can be set independently.
      NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, value.commonRank)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.statusRank is Optional.Present) {
      writer.name("statusRank") 
      NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, value.statusRank)
    }
    if (value.user is Optional.Present) {
      writer.name("user") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.user)
    }
  }
}
