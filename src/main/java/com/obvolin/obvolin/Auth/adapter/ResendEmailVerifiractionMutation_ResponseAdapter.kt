/*
 * Maps the response of ResendEmailVerifiractionMutation, which holds one Boolean,
 * resendEmailVerification, between JSON and its Data class. Reading keeps going while selectName
 * returns 0 and stops on any other result, and the value must have been seen by then. Writing
 * emits the same key name that RESPONSE_NAMES lists, so toJson output reads back through fromJson.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.ResendEmailVerifiractionMutation

public object ResendEmailVerifiractionMutation_ResponseAdapter {
  public object Data : Adapter<ResendEmailVerifiractionMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("resendEmailVerification")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ResendEmailVerifiractionMutation.Data {
      var _resendEmailVerification: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _resendEmailVerification = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without resendEmailVerification makes this !! throw instead of yielding a Data
      // with no value.
      return ResendEmailVerifiractionMutation.Data(
        resendEmailVerification = _resendEmailVerification!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ResendEmailVerifiractionMutation.Data
    ) {
      writer.name("resendEmailVerification")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.resendEmailVerification)
    }
  }
}
