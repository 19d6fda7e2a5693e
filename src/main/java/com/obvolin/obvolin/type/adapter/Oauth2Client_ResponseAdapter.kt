/*
 * Converts Oauth2Client to and from its JSON string. Reading maps the next string token through
 * Oauth2Client.safeValueOf; writing emits rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.Oauth2Client

object Oauth2Client_ResponseAdapter : Adapter<Oauth2Client> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Oauth2Client {
    // If the token is a JSON null, !! throws a NullPointerException before the conversion is
    // attempted.
    val rawValue = reader.nextString()!!
    return Oauth2Client.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Oauth2Client,
  ) {
    writer.value(value.rawValue)
  }
}
