/*
 * Writes the "workspaceId" variable of TagsQuery as a JSON string entry inside an object that must
 * already be open on the writer. fromJson always throws, since these variables are only sent.
 */
package com.obvolin.obvolin.Tags.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Tags.TagsQuery

object TagsQuery_VariablesAdapter : Adapter<TagsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagsQuery,
  ) {
    writer.name("workspaceId")
    // StringAdapter takes a non-null String, so workspaceId can never be sent as null.
    StringAdapter.toJson(writer, customScalarAdapters, value.workspaceId)
  }
}
