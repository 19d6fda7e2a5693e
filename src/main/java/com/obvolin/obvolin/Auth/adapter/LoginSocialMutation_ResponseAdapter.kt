/*
 * Converts the JSON response of LoginSocialMutation into its Data, Oauth2login and User classes
 * and back, with one nested adapter per object level. Data hands the oauth2login object to
 * Oauth2login, which hands user to User and loginStatus to Oauth2LoginStatus_ResponseAdapter;
 * nested objects go through obj() so the reader steps into and out of each one. Reading accepts
 * keys in any order and builds each result only after the loop ends. Writing emits keys in the
 * fixed order of RESPONSE_NAMES. The adapters keep no state between calls.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.LoginSocialMutation
import com.obvolin.obvolin.type.Oauth2LoginStatus
import com.obvolin.obvolin.type.adapter.Oauth2LoginStatus_ResponseAdapter

public object LoginSocialMutation_ResponseAdapter {
  public object Data : Adapter<LoginSocialMutation.Data> {
    /**
     * The position of each key in this list is the index selectName returns for it, so reordering
     * the list means renumbering the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("oauth2login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSocialMutation.Data {
      var _oauth2login: LoginSocialMutation.Oauth2login? = null
      while (true) {
        // Any result other than a listed index ends the loop, which is how reading stops once the
        // object's keys run out.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _oauth2login = Oauth2login.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if oauth2login never appeared, so a response without it fails here instead
      // of yielding a partial Data.
      return LoginSocialMutation.Data(
        oauth2login = _oauth2login!!
      )
    }

    /**
     * Only the key and its value are written, so the caller must already have opened the enclosing
     * JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginSocialMutation.Data) {
      writer.name("oauth2login")
      Oauth2login.obj().toJson(writer, customScalarAdapters, value.oauth2login)
    }
  }

  public object Oauth2login : Adapter<LoginSocialMutation.Oauth2login> {
    public val RESPONSE_NAMES: List<String> = listOf("token", "user", "loginStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSocialMutation.Oauth2login {
      var _token: String? = null
      var _user: LoginSocialMutation.User? = null
      var _loginStatus: Oauth2LoginStatus? = null
      while (true) {
        // For example, a key named loginStatus selects 2 and goes to the enum adapter, wherever it
        // sits in the JSON.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          2 -> _loginStatus = Oauth2LoginStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // token, user and loginStatus are all required, so if any of them is missing, its !! throws
      // before the object is built.
      return LoginSocialMutation.Oauth2login(
        token = _token!!,
        user = _user!!,
        loginStatus = _loginStatus!!
      )
    }

    /**
     * Keys come out as token, user, loginStatus, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginSocialMutation.Oauth2login) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
      writer.name("loginStatus")
      Oauth2LoginStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.loginStatus)
    }
  }

  public object User : Adapter<LoginSocialMutation.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "fullName", "email", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginSocialMutation.User {
      var _id: String? = null
      var _fullName: String? = null
      var _email: String? = null
      var _avatar: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = StringAdapter.fromJson(reader, customScalarAdapters)
          // avatar uses the nullable adapter, so a JSON null is kept as null instead of failing.
          3 -> _avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // avatar is the one field without !!, so it stays null when its key is absent, while a
      // missing id, fullName or email throws.
      return LoginSocialMutation.User(
        id = _id!!,
        fullName = _fullName!!,
        email = _email!!,
        avatar = _avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LoginSocialMutation.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
