/*
 * Serializes a CreateUserInput into GraphQL input JSON; decoding is not supported and throws.
 * email and password are written on every call as non-null strings. The remaining fields are
 * written only when they are Optional.Present, and Present(null) is sent as an explicit null.
 * settings and track are nested input objects, each delegated to its own input adapter and written
 * either as an object or as null. Keys are written in the order of the checks, into an object the
 * caller has already opened.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateUserInput

object CreateUserInput_InputAdapter : Adapter<CreateUserInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateUserInput {
    // Reading a CreateUserInput from a response is never valid, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateUserInput,
  ) {
    if (value.backupEmail is Optional.Present) {
      writer.name("backupEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.backupEmail)
    }
    if (value.birthDate is Optional.Present) {
      writer.name("birthDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.birthDate)
    }
    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
    // email is not wrapped in Optional, so the key always appears and its value must be a non-null
    // string.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)

    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.fullName is Optional.Present) {
      writer.name("fullName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fullName)
    }
    if (value.inviteToken is Optional.Present) {
      writer.name("inviteToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inviteToken)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.location is Optional.Present) {
      writer.name("location")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.location)
    }
    // Like email, password is required and written on every call. It sits between location and
    // phone because keys follow the order of the checks rather than putting required fields first.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)

    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      // Present(null) writes "settings": null, Present(s) writes a nested object built by
      // UserSettingsInput_InputAdapter, and Absent writes nothing.
      UserSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.settings)
    }
    if (value.track is Optional.Present) {
      writer.name("track")
      // track follows the same three cases, with UserTrackDataInput_InputAdapter building the
      // nested object.
      UserTrackDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.track)
    }
  }
}
