/*
 * Serializes a TaskCustomFieldInput into a JSON object the caller has already opened. It carries
 * one required customField id, which is written unconditionally, plus many optional typed value
 * slots. Each slot is checked on its own, so any combination of them can be sent in one request.
 * An Absent slot is left out, and a Present(null) slot is sent as an explicit null. The adapter
 * does not check that the slots match the custom field's kind, so that check rests with the caller
 * or the server.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.TaskCustomFieldInput

object TaskCustomFieldInput_InputAdapter : Adapter<TaskCustomFieldInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaskCustomFieldInput {
    // Only serialization is supported, so reading this input type from JSON throws at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskCustomFieldInput,
  ) {
    if (value.checkboxValue is Optional.Present) {
      writer.name("checkboxValue") 
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.checkboxValue)
    }
    if (value.currencyValue is Optional.Present) {
      writer.name("currencyValue") 
      // The currency value is a nested input object: obj() opens and closes it around that
      // adapter's fields, and nullable() turns Present(null) into a bare null.
      TaskCustomFieldCurrencyValueInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.currencyValue)
    }
    writer.name("customField")
    StringAdapter.toJson(writer, customScalarAdapters, value.customField)
    if (value.dateValue is Optional.Present) {
      writer.name("dateValue") 
      DateTimeInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.dateValue)
    }
    if (value.dateValueDateOnly is Optional.Present) {
      writer.name("dateValueDateOnly") 
      // This flag is written independently of dateValue. Present(false) is sent even when
      // dateValue is Absent, because nothing here ties the two together.
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.dateValueDateOnly)
    }
    if (value.dropdownValue is Optional.Present) {
      writer.name("dropdownValue") 
      // Present(listOf("a","b")) writes "dropdownValue": ["a","b"], and Present(null) writes
      // "dropdownValue": null. Elements go through the non-null StringAdapter, so each entry must
      // be a string.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.dropdownValue)
    }
    if (value.emailValue is Optional.Present) {
      writer.name("emailValue") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.emailValue)
    }
    if (value.numberValue is Optional.Present) {
      writer.name("numberValue") 
      // NullableDoubleAdapter writes the number as a JSON number, so Present(3.0) becomes 3.0, and
      // Present(null) writes null.
      NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, value.numberValue)
    }
    if (value.peopleValue is Optional.Present) {
      writer.name("peopleValue") 
      // peopleValue uses the same list handling as dropdownValue: a JSON array of strings, an
      // explicit null, or no key when Absent.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.peopleValue)
    }
    if (value.percentValue is Optional.Present) {
      writer.name("percentValue") 
      NullableDoubleAdapter.present()
          .toJson(writer, customScalarAdapters, value.percentValue)
    }
    if (value.phoneValue is Optional.Present) {
      writer.name("phoneValue") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.phoneValue)
    }
    if (value.textValue is Optional.Present) {
      writer.name("textValue") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.textValue)
    }
    if (value.urlValue is Optional.Present) {
      writer.name("urlValue") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.urlValue)
    }
  }
}
