/*
 * Writes the name/value pairs of a UserSettingsInput. UpdateUserInput_InputAdapter nests this
 * object under "settings" through obj(), which supplies the surrounding braces. Each field is
 * guarded by an Optional.Present check, so only fields the caller set to Present appear in the
 * output, and Present(null) is sent as an explicit null. The fields have mixed types, so booleans,
 * strings, a Double and a theme value each use a matching nullable adapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UserSettingsInput

object UserSettingsInput_InputAdapter : Adapter<UserSettingsInput> {
  /**
   * Fails immediately because this input type has no reading path; it is only ever written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSettingsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserSettingsInput,
  ) {
    // For example, darkMode = Present(true) and timezone = Absent produce "darkMode": true with no
    // timezone key at all.
    if (value.darkMode is Optional.Present) {
      writer.name("darkMode")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.darkMode)
    }
    if (value.dateFormat is Optional.Present) {
      writer.name("dateFormat")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.dateFormat)
    }
    if (value.firstDayOfWeek is Optional.Present) {
      writer.name("firstDayOfWeek")
      // firstDayOfWeek is a nullable Double, so it goes through NullableDoubleAdapter and is
      // written as a JSON number.
      NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, value.firstDayOfWeek)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.language)
    }
    if (value.showEventAttendeeWithinOrganizations is Optional.Present) {
      writer.name("showEventAttendeeWithinOrganizations")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.showEventAttendeeWithinOrganizations)
    }
    if (value.showTimeblockAssignedWithinOrganizations is Optional.Present) {
      writer.name("showTimeblockAssignedWithinOrganizations")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.showTimeblockAssignedWithinOrganizations)
    }
    if (value.showTimeblockCompletionConfirmation is Optional.Present) {
      writer.name("showTimeblockCompletionConfirmation")
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.showTimeblockCompletionConfirmation)
    }
    if (value.timeFormat is Optional.Present) {
      writer.name("timeFormat")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.timeFormat)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.timezone)
    }
    if (value.uiTheme is Optional.Present) {
      writer.name("uiTheme")
      // uiTheme goes through UserUiTheme_ResponseAdapter made nullable, so Present(null) still
      // produces null, while a non-null value is handed to that adapter.
      UserUiTheme_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.uiTheme)
    }
  }
}
