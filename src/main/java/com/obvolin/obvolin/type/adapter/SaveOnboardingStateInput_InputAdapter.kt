/*
 * Writes a SaveOnboardingStateInput as request JSON. The optional case and coupon are emitted only
 * when they are set, while state is always emitted as the raw string of its enum adapter. Reading
 * this type back always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.SaveOnboardingStateInput

object SaveOnboardingStateInput_InputAdapter : Adapter<SaveOnboardingStateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingStateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveOnboardingStateInput,
  ) {
    // Absent leaves the key out entirely, while Present(null) writes "case": null. present()
    // unwraps the Optional before the nullable double adapter writes the number.
    if (value.case is Optional.Present) {
      writer.name("case")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.case)
    }
    if (value.coupon is Optional.Present) {
      writer.name("coupon")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coupon)
    }
    // state is required, so its enum raw string is written on every call, after any optional keys.
    writer.name("state")
    UserOnboardingState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
  }
}
