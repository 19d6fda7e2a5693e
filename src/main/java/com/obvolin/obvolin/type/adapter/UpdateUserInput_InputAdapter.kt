/*
 * Serializes an UpdateUserInput into the JSON fields of a request variable and is used only for
 * writing. toJson checks each Optional field in turn and writes a name/value pair only when the
 * field is Optional.Present. Absent fields are left out entirely, while Present(null) becomes an
 * explicit JSON null. Nested settings and avatar previews are passed to their own input adapters,
 * wrapped in obj() so they appear as nested objects.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateUserInput

object UpdateUserInput_InputAdapter : Adapter<UpdateUserInput> {
  /**
   * Input objects only go from client to server, so reading one back from JSON is treated as
   * misuse and fails at once.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserInput,
  ) {
    // For example, avatar = Absent and country = Present(null) produce only "country": null.
    // writer.name comes before each adapter call because a field's name must be written before its
    // value.
    if (value.avatar is Optional.Present) {
      writer.name("avatar")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.avatar)
    }
    if (value.avatarPreviews is Optional.Present) {
      writer.name("avatarPreviews")
      // Present(null) writes null; otherwise a JSON array is written with one object per element,
      // each filled by UserAvatarPreviewInput_InputAdapter.
      UserAvatarPreviewInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.avatarPreviews)
    }
    if (value.birthDate is Optional.Present) {
      writer.name("birthDate")
      // NullableAnyAdapter writes the value according to its runtime type rather than through a
      // fixed scalar adapter.
      NullableAnyAdapter.present()
          .toJson(writer, customScalarAdapters, value.birthDate)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.country)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.fullName is Optional.Present) {
      writer.name("fullName")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.fullName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.location)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      UserSettingsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.settings)
    }
    if (value.skype is Optional.Present) {
      writer.name("skype")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.skype)
    }
  }
}
