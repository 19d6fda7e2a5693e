/*
 * Writes a RequestFileUploadInput into request JSON. The optional "attributes" array is written
 * first, then the required "contentType" string and the "subject" enum. Reading is rejected.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.RequestFileUploadInput

object RequestFileUploadInput_InputAdapter : Adapter<RequestFileUploadInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestFileUploadInput {
    // Upload requests are only sent, so parsing this type throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestFileUploadInput,
  ) {
    // Attributes have three outcomes. Absent writes no key. Present(null) writes "attributes":null
    // because nullable() is in the chain. Present(list) writes an array of objects.
    if (value.attributes is Optional.Present) {
      writer.name("attributes")
      // For example, Present(listOf(FileAttributeInput(n, "v"))) becomes
      // "attributes":[{"name":"<raw of n>","value":"v"}]. Here obj() supplies the braces,
      // FileAttributeInput_InputAdapter writes the two pairs, and list() builds the array.
      FileAttributeInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
    }
    writer.name("contentType")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("subject")
    // The subject is written as its rawValue through FileSubject_ResponseAdapter.
    FileSubject_ResponseAdapter.toJson(writer, customScalarAdapters, value.subject)
  }
}
