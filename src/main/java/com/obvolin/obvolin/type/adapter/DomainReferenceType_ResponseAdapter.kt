/*
 * Maps DomainReferenceType to and from a bare JSON string. KanbanInput uses it for "refType" and
 * RankInput uses it for "resource".
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.DomainReferenceType

object DomainReferenceType_ResponseAdapter : Adapter<DomainReferenceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DomainReferenceType {
    // If the token is a JSON null, !! throws, and the string is handed to
    // DomainReferenceType.safeValueOf for conversion.
    val rawValue = reader.nextString()!!
    return DomainReferenceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DomainReferenceType,
  ) {
    writer.value(value.rawValue)
  }
}
