package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.FileAttributeName

/**
 * Converts FileAttributeName to and from its JSON string. It reads through
 * FileAttributeName.safeValueOf and writes rawValue, and FileAttributeInput uses it for "name".
 */
object FileAttributeName_ResponseAdapter : Adapter<FileAttributeName> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FileAttributeName {
    // If the token is a JSON null, the !! assertion throws a NullPointerException before any
    // conversion happens.
    val rawValue = reader.nextString()!!
    return FileAttributeName.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FileAttributeName,
  ) {
    writer.value(value.rawValue)
  }
}
