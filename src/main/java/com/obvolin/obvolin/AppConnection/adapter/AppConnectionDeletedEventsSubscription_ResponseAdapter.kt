/*
 * Converts the JSON payload of the app-connection-deleted subscription to and from its Kotlin
 * model, with one nested adapter per object level. Data reads the top-level field and passes that
 * object to AppConnectionDeleted. AppConnectionDeleted passes its appConnection object on to
 * AppConnection, and toJson walks the same chain in the same order. Each fromJson loops on
 * selectName against its RESPONSE_NAMES, stores each matched value and stops at the first index it
 * does not handle. Required fields are then asserted non-null.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.AppConnectionDeletedEventsSubscription

object AppConnectionDeletedEventsSubscription_ResponseAdapter {

  object Data : Adapter<AppConnectionDeletedEventsSubscription.Data> {
    val RESPONSE_NAMES:List<String> = listOf("appConnectionDeleted")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):AppConnectionDeletedEventsSubscription.Data {
      var appConnectionDeleted:AppConnectionDeletedEventsSubscription.AppConnectionDeleted? = null

      // Index 0 matches the only listed name, and any other result ends the loop. If the same key
      // appears twice, the later value overwrites the earlier one. If appConnectionDeleted never
      // arrives, the !! below throws a NullPointerException instead of building a partial Data.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> appConnectionDeleted = AppConnectionDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppConnectionDeletedEventsSubscription.Data(
        appConnectionDeleted = appConnectionDeleted!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:AppConnectionDeletedEventsSubscription.Data) {
      writer.name("appConnectionDeleted")
      // obj() wraps the nested adapter so it writes the value as a whole JSON object. This Data
      // adapter writes only a name and value, so the enclosing object must already be open in the
      // caller.
      AppConnectionDeleted.obj().toJson(writer, customScalarAdapters, value.appConnectionDeleted)
    }
  }

  object AppConnectionDeleted : Adapter<AppConnectionDeletedEventsSubscription.AppConnectionDeleted> {
    val RESPONSE_NAMES:List<String> = listOf("transaction", "appConnection")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):AppConnectionDeletedEventsSubscription.AppConnectionDeleted {
      var transaction:String? = null
      var appConnection:AppConnectionDeletedEventsSubscription.AppConnection? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // transaction is nullable: a JSON null or a missing key both leave it null. Only
          // appConnection is asserted present below.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> appConnection = AppConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppConnectionDeletedEventsSubscription.AppConnectionDeleted(
        transaction = transaction,
        appConnection = appConnection!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:AppConnectionDeletedEventsSubscription.AppConnectionDeleted) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("appConnection")
      AppConnection.obj().toJson(writer, customScalarAdapters, value.appConnection)
    }
  }

  object AppConnection : Adapter<AppConnectionDeletedEventsSubscription.AppConnection> {
    val RESPONSE_NAMES:List<String> = listOf("id")

    override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):AppConnectionDeletedEventsSubscription.AppConnection {
      var id:String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id is required: if the key is absent, it stays null and the !! below throws.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppConnectionDeletedEventsSubscription.AppConnection(
        id = id!!
      )
    }

    override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,
        value:AppConnectionDeletedEventsSubscription.AppConnection) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
