/*
 * Writes the variables of SaveOnboardingStateMutation, a single input object, as one field of the
 * open JSON object.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.SaveOnboardingStateMutation
import com.obvolin.obvolin.type.adapter.SaveOnboardingStateInput_InputAdapter

object SaveOnboardingStateMutation_VariablesAdapter : Adapter<SaveOnboardingStateMutation> {
  /**
   * Any call throws IllegalStateException, because these variables are written and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SaveOnboardingStateMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SaveOnboardingStateMutation,
  ) {
    // Written unconditionally. Only a name and a value are emitted here, so an object must already
    // be open on the writer.
    writer.name("input")
    SaveOnboardingStateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
