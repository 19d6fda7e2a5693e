/*
 * Converts the top-level JSON object of the registerDeviceToken mutation response to and from
 * RegisterDeviceTokenMutation.Data. Data has one non-null Boolean field. fromJson matches each
 * name against RESPONSE_NAMES and hands the matched value to BooleanAdapter. toJson writes the
 * same "registerDeviceToken" key, so toJson output reads back through fromJson unchanged. Neither
 * method calls beginObject or endObject, so the caller must already be positioned inside the
 * object.
 */
package com.obvolin.obvolin.Auth.Token.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.Token.RegisterDeviceTokenMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object RegisterDeviceTokenMutation_ResponseAdapter {
  object Data : Adapter<RegisterDeviceTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("registerDeviceToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterDeviceTokenMutation.Data {
      // Stays null until the key is matched, so a response without "registerDeviceToken" makes the
      // !! below throw NullPointerException instead of building a Data.
      var _registerDeviceToken: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _registerDeviceToken = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RegisterDeviceTokenMutation.Data(
        registerDeviceToken = _registerDeviceToken!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RegisterDeviceTokenMutation.Data
    ) {
      writer.name("registerDeviceToken")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.registerDeviceToken)
    }
  }
}
