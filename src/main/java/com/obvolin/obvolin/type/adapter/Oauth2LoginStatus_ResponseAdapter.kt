/*
 * Converts Oauth2LoginStatus to and from a bare JSON string. It reads via
 * Oauth2LoginStatus.safeValueOf and writes the value's rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.Oauth2LoginStatus

object Oauth2LoginStatus_ResponseAdapter : Adapter<Oauth2LoginStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Oauth2LoginStatus {
    // The assertion requires a non-null string token. A JSON null throws NullPointerException
    // here.
    val rawValue = reader.nextString()!!
    return Oauth2LoginStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Oauth2LoginStatus,
  ) {
    writer.value(value.rawValue)
  }
}
