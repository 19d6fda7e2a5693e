/*
 * Reads and writes the response of VerifyEmailMutation, a Data with the single Boolean
 * verifyEmail. fromJson collects the value under index 0 of RESPONSE_NAMES and stops on any other
 * selectName result. toJson writes that key and value into an object the caller has opened.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.VerifyEmailMutation

public object VerifyEmailMutation_ResponseAdapter {
  public object Data : Adapter<VerifyEmailMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("verifyEmail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyEmailMutation.Data {
      var _verifyEmail: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _verifyEmail = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response lacking verifyEmail fail here rather than produce a Data.
      return VerifyEmailMutation.Data(
        verifyEmail = _verifyEmail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VerifyEmailMutation.Data) {
      writer.name("verifyEmail")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verifyEmail)
    }
  }
}
