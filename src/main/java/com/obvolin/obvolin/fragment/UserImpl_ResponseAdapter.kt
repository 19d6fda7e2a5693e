/*
 * Converts between JSON and the User fragment value, including its nested list of avatar previews.
 * User's fromJson reads named fields in any order into nullable locals. It hands the
 * avatarPreviews array to the AvatarPreview adapter through obj() and list(), then builds User,
 * failing if a required field never arrived. toJson writes the nine names in RESPONSE_NAMES order
 * through the same adapters. Neither adapter opens or closes its own object; for each preview,
 * obj() does that.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object UserImpl_ResponseAdapter {
  public object User : Adapter<com.obvolin.obvolin.fragment.User> {
    /**
     * A name's position in this list is its branch number in fromJson's when, so reordering or
     * inserting a name means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "email",
        "avatar",
        "active",
        "fullName",
        "lastName",
        "firstName",
        "avatarPreviews",
        "__typename",
    )

    /**
     * An absent optional name leaves its local null, and a name read twice keeps the last value.
     * Any selectName result outside 0..8 ends the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.User {
      var id: String? = null
      var email: String? = null
      var avatar: String? = null
      var active: Boolean? = null
      var fullName: String? = null
      var lastName: String? = null
      var firstName: String? = null
      var avatarPreviews: List<com.obvolin.obvolin.fragment.User.AvatarPreview>? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> active = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as one object by AvatarPreview.fromJson. An empty array
          // gives an empty list, which still passes the !! check below.
          7 -> avatarPreviews =
              AvatarPreview.obj().list().fromJson(reader, customScalarAdapters)
          8 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, email, active, avatarPreviews and __typename are required: if any was never read, !!
      // throws before User is built. avatar and the three name fields may stay null.
      return com.obvolin.obvolin.fragment.User(
        id = id!!,
        email = email!!,
        avatar = avatar,
        active = active!!,
        fullName = fullName,
        lastName = lastName,
        firstName = firstName,
        avatarPreviews = avatarPreviews!!,
        __typename = __typename!!
      )
    }

    /**
     * Keys are written in a fixed order whatever order they were read in. Each key is written even
     * when its value is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.User
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
      writer.name("active")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.active)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("avatarPreviews")
      AvatarPreview.obj().list().toJson(writer, customScalarAdapters,
          value.avatarPreviews)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads and writes one element of avatarPreviews. Here it is reached through obj().list() in
   * User's adapter, which handles the surrounding object and array.
   */
  public object AvatarPreview : Adapter<com.obvolin.obvolin.fragment.User.AvatarPreview> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "resolution",
        "__typename",
    )

    /**
     * All three fields are required. For example, an element {"url":"u","__typename":"T"} has no
     * resolution, so the !! below throws and the whole User read fails.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.User.AvatarPreview {
      var url: String? = null
      var resolution: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> resolution = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.User.AvatarPreview(
        url = url!!,
        resolution = resolution!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.User.AvatarPreview
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("resolution")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolution)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
