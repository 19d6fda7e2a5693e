/*
 * Writes a RegisterDeviceTokenInput into request JSON. An "id" is added only when supplied,
 * followed by the required "platform" and "token". Reading is rejected.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.RegisterDeviceTokenInput

object RegisterDeviceTokenInput_InputAdapter : Adapter<RegisterDeviceTokenInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterDeviceTokenInput {
    // Input types are never read from responses, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterDeviceTokenInput,
  ) {
    // Absent omits "id". A Present id is unwrapped by StringAdapter.present() and must be a
    // non-null string, so there is no way to send it as JSON null.
    if (value.id is Optional.Present) {
      writer.name("id")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    writer.name("platform")
    // The platform enum is written as its rawValue through DevicePlatform_ResponseAdapter, for
    // example "platform":"<raw>".
    DevicePlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("token")
    // The token is required and is always written last. The caller then closes the object.
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
