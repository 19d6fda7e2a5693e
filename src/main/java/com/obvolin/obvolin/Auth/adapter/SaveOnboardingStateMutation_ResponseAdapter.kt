/*
 * Parses and serializes the response of SaveOnboardingStateMutation, a single Boolean named
 * saveOnboardingState. fromJson takes the value when selectName reports index 0 and ends the loop
 * on any other result. toJson writes just the key and value, leaving the enclosing object to its
 * caller.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.SaveOnboardingStateMutation

public object SaveOnboardingStateMutation_ResponseAdapter {
  public object Data : Adapter<SaveOnboardingStateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("saveOnboardingState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOnboardingStateMutation.Data {
      var _saveOnboardingState: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _saveOnboardingState = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // saveOnboardingState is required: if the key never came up, the !! throws here.
      return SaveOnboardingStateMutation.Data(
        saveOnboardingState = _saveOnboardingState!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveOnboardingStateMutation.Data) {
      writer.name("saveOnboardingState")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saveOnboardingState)
    }
  }
}
