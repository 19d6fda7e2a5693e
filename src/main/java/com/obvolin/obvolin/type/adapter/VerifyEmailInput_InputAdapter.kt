/*
 * Serializes a VerifyEmailInput as a single required verificationCode string. Reading the type
 * back always throws IllegalStateException.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.VerifyEmailInput

object VerifyEmailInput_InputAdapter : Adapter<VerifyEmailInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VerifyEmailInput,
  ) {
    // The code is written on every call with no Optional check, and only as a name/value pair
    // inside an object the caller has opened.
    writer.name("verificationCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.verificationCode)
  }
}
