/*
 * Parses and writes the UserUpdatedEventsSubscription data as a tree of four adapters: Data holds
 * userUpdated, UserUpdated holds an optional transaction string and a user, User holds profile
 * fields and settings, and Settings holds preferences. Each fromJson gathers values into nullable
 * locals while selectName matches keys in any order, then builds the object, forcing required
 * fields with !! so a missing one throws. Each nested object goes through obj(), which opens and
 * closes the JSON object around the inner adapter. toJson walks the same tree, writing every key
 * in RESPONSE_NAMES order.
 */
package com.obvolin.obvolin.User.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.User.UserUpdatedEventsSubscription

object UserUpdatedEventsSubscription_ResponseAdapter {

  object Data : Adapter<UserUpdatedEventsSubscription.Data> {
    /**
     * This is the key list that selectName searches; a key's position here is the index matched in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("userUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdatedEventsSubscription.Data {
      // Stays null until the userUpdated key is read, so its absence makes the !! below throw.
      var _userUpdated: UserUpdatedEventsSubscription.UserUpdated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is read through obj(), so the reader enters and leaves it around
          // UserUpdated.fromJson.
          0 -> _userUpdated =
              UserUpdatedEventsSubscription_ResponseAdapter.UserUpdated.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return UserUpdatedEventsSubscription.Data(
        userUpdated = _userUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserUpdatedEventsSubscription.Data,
    ) {
      // Only the key and value are written here; the enclosing braces come from the caller, as
      // obj() supplies them for nested adapters.
      writer.name("userUpdated")
      UserUpdatedEventsSubscription_ResponseAdapter.UserUpdated.obj().toJson(writer, customScalarAdapters, value.userUpdated)
    }
  }

  object UserUpdated : Adapter<UserUpdatedEventsSubscription.UserUpdated> {
    /**
     * Order matters: transaction is index 0 and user is index 1 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("transaction", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdatedEventsSubscription.UserUpdated {
      var _transaction: String? = null
      var _user: UserUpdatedEventsSubscription.User? = null
      // Both locals start null; the loop fills them in whatever order the keys arrive.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction may be null or absent, and it stays nullable in the built object.
          0 -> _transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user =
              UserUpdatedEventsSubscription_ResponseAdapter.User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only user is required; for example, {"transaction": null, "user": {...}} gives a
      // UserUpdated whose transaction is null.
      return UserUpdatedEventsSubscription.UserUpdated(
        transaction = _transaction,
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserUpdatedEventsSubscription.UserUpdated,
    ) {
      // transaction is written even when null, so the output always carries both keys.
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("user")
      UserUpdatedEventsSubscription_ResponseAdapter.User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Maps the user profile object, whose settings child goes to the Settings adapter.
   */
  object User : Adapter<UserUpdatedEventsSubscription.User> {
    /**
     * These ten keys are indexed 0 to 9 in the when of fromJson, so adding or reordering a name
     * here must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "fullName",
      "email",
      "avatar",
      "country",
      "phone",
      "skype",
      "location",
      "birthDate",
      "settings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdatedEventsSubscription.User {
      var _id: String? = null
      var _fullName: String? = null
      var _email: String? = null
      var _avatar: String? = null
      var _country: String? = null
      var _phone: String? = null
      var _skype: String? = null
      var _location: String? = null
      // birthDate is held as Any? because NullableAnyAdapter returns whatever JSON value it finds,
      // such as a string or a map.
      var _birthDate: Any? = null
      var _settings: UserUpdatedEventsSubscription.Settings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id, fullName and email use the non-null StringAdapter and are forced with !! at
          // construction.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          // The five contact fields and birthDate accept null and are passed on unchanged.
          3 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _skype = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _birthDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // settings is a nested object read through obj(), and it is required.
          9 -> _settings =
              UserUpdatedEventsSubscription_ResponseAdapter.Settings.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key left unread keeps its local null; for a required field such as settings, the !! then
      // throws a NullPointerException.
      return UserUpdatedEventsSubscription.User(
        id = _id!!,
        fullName = _fullName!!,
        email = _email!!,
        avatar = _avatar,
        country = _country,
        phone = _phone,
        skype = _skype,
        location = _location,
        birthDate = _birthDate,
        settings = _settings!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserUpdatedEventsSubscription.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)

      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)

      writer.name("skype")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.skype)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      writer.name("birthDate")
      // The value read into Any? is written back as is, whatever JSON type it held.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.birthDate)

      writer.name("settings")
      UserUpdatedEventsSubscription_ResponseAdapter.Settings.obj().toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Settings : Adapter<UserUpdatedEventsSubscription.Settings> {
    /**
     * These eight keys are indexed 0 to 7 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "language",
      "timezone",
      "dateFormat",
      "timeFormat",
      "firstDayOfWeek",
      "darkMode",
      "showTimeblockCompletionConfirmation",
      "showTimeblockAssignedWithinOrganizations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserUpdatedEventsSubscription.Settings {
      var _language: String? = null
      var _timezone: String? = null
      var _dateFormat: String? = null
      var _timeFormat: String? = null
      // firstDayOfWeek is a Double, so a JSON number 1 is held as 1.0.
      var _firstDayOfWeek: Double? = null
      var _darkMode: Boolean? = null
      var _showTimeblockCompletionConfirmation: Boolean? = null
      var _showTimeblockAssignedWithinOrganizations: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The four format strings are required and are read with the non-null StringAdapter.
          0 -> _language = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _timezone = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _dateFormat = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _timeFormat = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _firstDayOfWeek = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _darkMode = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _showTimeblockCompletionConfirmation =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _showTimeblockAssignedWithinOrganizations =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All eight settings are required: any missing key leaves its local null and the matching !!
      // throws, so no partial Settings is built.
      return UserUpdatedEventsSubscription.Settings(
        language = _language!!,
        timezone = _timezone!!,
        dateFormat = _dateFormat!!,
        timeFormat = _timeFormat!!,
        firstDayOfWeek = _firstDayOfWeek!!,
        darkMode = _darkMode!!,
        showTimeblockCompletionConfirmation = _showTimeblockCompletionConfirmation!!,
        showTimeblockAssignedWithinOrganizations = _showTimeblockAssignedWithinOrganizations!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserUpdatedEventsSubscription.Settings,
    ) {
      // Keys are written in RESPONSE_NAMES order, but reading does not depend on that order, since
      // selectName matches by name.
      writer.name("language")
      StringAdapter.toJson(writer, customScalarAdapters, value.language)

      writer.name("timezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.timezone)

      writer.name("dateFormat")
      StringAdapter.toJson(writer, customScalarAdapters, value.dateFormat)

      writer.name("timeFormat")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeFormat)

      writer.name("firstDayOfWeek")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.firstDayOfWeek)

      writer.name("darkMode")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.darkMode)

      writer.name("showTimeblockCompletionConfirmation")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showTimeblockCompletionConfirmation)

      writer.name("showTimeblockAssignedWithinOrganizations")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.showTimeblockAssignedWithinOrganizations)
    }
  }
}
