/*
 * Maps WorkspaceActivity between the enum and its JSON string. It reads through safeValueOf and
 * writes the stored rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceActivity

object WorkspaceActivity_ResponseAdapter : Adapter<WorkspaceActivity> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceActivity {
    // If nextString returns null, the !! throws a NullPointerException, so a null activity never
    // comes out of this adapter.
    val rawValue = reader.nextString()!!
    return WorkspaceActivity.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceActivity,
  ) {
    writer.value(value.rawValue)
  }
}
