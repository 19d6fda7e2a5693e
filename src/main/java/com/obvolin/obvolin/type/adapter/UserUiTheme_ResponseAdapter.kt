/*
 * Carries UserUiTheme across JSON as a string. fromJson resolves the text with safeValueOf, and
 * toJson writes rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserUiTheme

object UserUiTheme_ResponseAdapter : Adapter<UserUiTheme> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserUiTheme {
    // A null from nextString fails at the !!, so a null theme is never returned.
    val rawValue = reader.nextString()!!
    return UserUiTheme.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserUiTheme,
  ) {
    writer.value(value.rawValue)
  }
}
