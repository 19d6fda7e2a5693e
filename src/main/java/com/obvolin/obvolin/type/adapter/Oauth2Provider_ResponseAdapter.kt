/*
 * Converts Oauth2Provider to and from its JSON string form. Reading passes the token to
 * Oauth2Provider.safeValueOf; writing outputs rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.Oauth2Provider

object Oauth2Provider_ResponseAdapter : Adapter<Oauth2Provider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Oauth2Provider {
    // If the token is a JSON null, the !! assertion throws instead of producing a provider.
    val rawValue = reader.nextString()!!
    return Oauth2Provider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Oauth2Provider,
  ) {
    writer.value(value.rawValue)
  }
}
