/*
 * Converts UserOnboardingState between the enum and its JSON string.
 * SaveOnboardingStateInput_InputAdapter also calls this toJson to write its required state key.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.UserOnboardingState

object UserOnboardingState_ResponseAdapter : Adapter<UserOnboardingState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserOnboardingState {
    // A null from nextString fails at the !! with a NullPointerException rather than producing a
    // null state.
    val rawValue = reader.nextString()!!
    return UserOnboardingState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserOnboardingState,
  ) {
    writer.value(value.rawValue)
  }
}
