/*
 * Writes the fields of a UserTrackDataInput into request JSON. All six fields are nullable strings
 * wrapped in Optional, so each is written only when Present, and Present(null) is sent as an
 * explicit null.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UserTrackDataInput

object UserTrackDataInput_InputAdapter : Adapter<UserTrackDataInput> {
  /**
   * Parsing this input type from JSON is not supported; the call throws to signal that it was used
   * where a response type was expected.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserTrackDataInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserTrackDataInput,
  ) {
    // Fields are written in a fixed order, promo and signUpPage first and then the utm fields; if
    // every field is Absent, this method writes nothing.
    if (value.promo is Optional.Present) {
      writer.name("promo")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.promo)
    }
    if (value.signUpPage is Optional.Present) {
      writer.name("signUpPage")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.signUpPage)
    }
    if (value.utmCampaign is Optional.Present) {
      writer.name("utmCampaign")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.utmCampaign)
    }
    if (value.utmMedium is Optional.Present) {
      writer.name("utmMedium")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.utmMedium)
    }
    if (value.utmSource is Optional.Present) {
      writer.name("utmSource")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.utmSource)
    }
    // This is the last field; the method then returns without closing any object and leaves that
    // to whatever wrapped this adapter.
    if (value.utmTerm is Optional.Present) {
      writer.name("utmTerm")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.utmTerm)
    }
  }
}
