/*
 * Reads and writes FileSubject as a plain JSON string. Reading goes through
 * FileSubject.safeValueOf and writing emits rawValue. RequestFileUploadInput uses it for
 * "subject".
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.FileSubject

object FileSubject_ResponseAdapter : Adapter<FileSubject> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileSubject {
    // A JSON null here makes !! throw, so a missing subject cannot be read.
    val rawValue = reader.nextString()!!
    return FileSubject.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FileSubject,
  ) {
    writer.value(value.rawValue)
  }
}
