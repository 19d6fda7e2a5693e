/*
 * Writes a ProjectSettingsInput as a JSON object body in which every field is optional. Each field
 * is checked on its own and written only when Present, so an input with every field Absent
 * produces an empty object. Colour types go out as an array of nested objects. The two default
 * colours accept explicit nulls. The remaining five fields are booleans. Reading is rejected.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.ProjectSettingsInput

object ProjectSettingsInput_InputAdapter : Adapter<ProjectSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectSettingsInput {
    // Settings are only sent, never parsed, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectSettingsInput,
  ) {
    // obj() wraps each ColorTypeInput in its own braces, list() turns the elements into a JSON
    // array, and present() unwraps the Optional. Because the chain has no nullable(), a Present
    // list must not be null.
    if (value.colorTypes is Optional.Present) {
      writer.name("colorTypes")
      ColorTypeInput_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.colorTypes)
    }
    // Because NullableStringAdapter is used, Present(null) writes
    // "defaultScheduledEventColor":null, whereas Absent leaves the key out and the colour is not
    // mentioned.
    if (value.defaultScheduledEventColor is Optional.Present) {
      writer.name("defaultScheduledEventColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.defaultScheduledEventColor)
    }
    // This uses the same three-way handling as the scheduled event colour: omitted, explicit null,
    // or a colour string.
    if (value.defaultTaskColor is Optional.Present) {
      writer.name("defaultTaskColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.defaultTaskColor)
    }
    // For example, if only this flag is set to Present(true), the whole body becomes
    // "inheritColorTypes":true and every other key is absent.
    if (value.inheritColorTypes is Optional.Present) {
      writer.name("inheritColorTypes")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.inheritColorTypes)
    }
    // The boolean is written through BooleanAdapter.present(), so a Present value must be a
    // non-null true or false.
    if (value.inheritNotificationSettings is Optional.Present) {
      writer.name("inheritNotificationSettings")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.inheritNotificationSettings)
    }
    // Absent omits the key. Present writes a plain JSON boolean.
    if (value.inheritShowTaskTimerFinalizationModal is Optional.Present) {
      writer.name("inheritShowTaskTimerFinalizationModal")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.inheritShowTaskTimerFinalizationModal)
    }
    // This flag is independent of the others, and setting it does not cause any other field to be
    // written.
    if (value.inheritTaskFields is Optional.Present) {
      writer.name("inheritTaskFields")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.inheritTaskFields)
    }
    // This is the last optional pair. Once it is written, the caller closes the enclosing object.
    if (value.showTaskTimerFinalizationModal is Optional.Present) {
      writer.name("showTaskTimerFinalizationModal")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.showTaskTimerFinalizationModal)
    }
  }
}
