/*
 * Writes the input variable of LoginSocialMutation, which the Oauth2LoginInput adapter builds, as
 * a nested JSON object.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.LoginSocialMutation
import com.obvolin.obvolin.type.adapter.Oauth2LoginInput_InputAdapter

object LoginSocialMutation_VariablesAdapter : Adapter<LoginSocialMutation> {
  /**
   * Any call throws IllegalStateException, because these variables are never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginSocialMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginSocialMutation,
  ) {
    // Written on every call. obj() places the input fields between braces under the key "input".
    writer.name("input")
    Oauth2LoginInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
