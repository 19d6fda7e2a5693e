/*
 * Converts between a JSON object's fields and a UserF value. fromJson looks up each incoming name
 * in RESPONSE_NAMES, stores the value in a nullable local and builds UserF when the loop ends.
 * toJson writes the four fields back in list order. Neither method opens or closes the object, so
 * the caller must already be inside it.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object UserFImpl_ResponseAdapter {
  public object UserF : Adapter<com.obvolin.obvolin.fragment.UserF> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "fullName",
        "email",
        "avatar",
    )

    /**
     * Fields may come in any order, and a repeated name overwrites the earlier value. For
     * {"email":"a@b","id":"7"}, selectName yields 2 and then 0, and the next result ends the loop
     * with fullName and avatar still null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.UserF {
      var id: String? = null
      var fullName: String? = null
      var email: String? = null
      var avatar: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If id or email was never read, !! throws a NullPointerException here.
      return com.obvolin.obvolin.fragment.UserF(
        id = id!!,
        fullName = fullName,
        email = email!!,
        avatar = avatar
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.UserF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
