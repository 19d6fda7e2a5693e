/*
 * Reads and writes the response of RequestPasswordResetMutation, whose data carries a single
 * Boolean, requestPasswordReset. fromJson loops over the object's keys until selectName returns
 * something other than 0, then requires that the value was seen. toJson writes the one key and
 * value into an object the caller has already opened.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.RequestPasswordResetMutation

public object RequestPasswordResetMutation_ResponseAdapter {
  public object Data : Adapter<RequestPasswordResetMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("requestPasswordReset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestPasswordResetMutation.Data {
      var _requestPasswordReset: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _requestPasswordReset = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws when requestPasswordReset was absent, so a missing field fails the parse.
      return RequestPasswordResetMutation.Data(
        requestPasswordReset = _requestPasswordReset!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RequestPasswordResetMutation.Data) {
      writer.name("requestPasswordReset")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requestPasswordReset)
    }
  }
}
