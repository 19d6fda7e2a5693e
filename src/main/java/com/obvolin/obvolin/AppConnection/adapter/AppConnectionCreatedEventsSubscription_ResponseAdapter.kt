/*
 * Converts the payload of the app-connection-created subscription between JSON and Kotlin objects
 * across three nested levels. Data reads appConnectionCreated and passes it to
 * AppConnectionCreated. That adapter reads an optional transaction string and hands appConnection
 * to AppConnection, which reads the type, sync status, id and title. Each fromJson reads keys in a
 * loop into nullable locals and stops on the first key outside its RESPONSE_NAMES. Each toJson
 * writes the same names back through the matching adapters and wraps nested objects with obj().
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.AppConnectionCreatedEventsSubscription
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionSyncStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionType_ResponseAdapter

object AppConnectionCreatedEventsSubscription_ResponseAdapter {
  object Data : Adapter<AppConnectionCreatedEventsSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("appConnectionCreated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppConnectionCreatedEventsSubscription.Data {
      // Stays null until the key is seen; the !! below turns a missing appConnectionCreated into a
      // NullPointerException.
      var appConnectionCreated: AppConnectionCreatedEventsSubscription.AppConnectionCreated? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appConnectionCreated = AppConnectionCreated.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AppConnectionCreatedEventsSubscription.Data(
        appConnectionCreated = appConnectionCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppConnectionCreatedEventsSubscription.Data,
    ) {
      writer.name("appConnectionCreated")
      AppConnectionCreated.obj().toJson(writer, customScalarAdapters,
          value.appConnectionCreated)
    }
  }

  /**
   * Only appConnection is required at this level; transaction may be absent or JSON null.
   */
  object AppConnectionCreated : Adapter<AppConnectionCreatedEventsSubscription.AppConnectionCreated>
      {
    val RESPONSE_NAMES: List<String> = listOf("transaction", "appConnection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppConnectionCreatedEventsSubscription.AppConnectionCreated {
      var transaction: String? = null
      var appConnection: AppConnectionCreatedEventsSubscription.AppConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, unlike the StringAdapter used for id and
          // title.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> appConnection = AppConnection.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // transaction is passed without !!, so an event that has appConnection but no transaction
      // key yields transaction = null. A missing appConnection throws.
      return AppConnectionCreatedEventsSubscription.AppConnectionCreated(
        transaction = transaction,
        appConnection = appConnection!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppConnectionCreatedEventsSubscription.AppConnectionCreated,
    ) {
      writer.name("transaction")
      // A null transaction is still written under its name through the nullable adapter, rather
      // than being omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)
      writer.name("appConnection")
      AppConnection.obj().toJson(writer, customScalarAdapters, value.appConnection)
    }
  }

  object AppConnection :
      Adapter<AppConnectionCreatedEventsSubscription.AppConnection> {
    /**
     * appType and syncStatus are enums read by their own type adapters; id and title are plain
     * non-null strings.
     */
    val RESPONSE_NAMES: List<String> = listOf("appType", "syncStatus", "id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AppConnectionCreatedEventsSubscription.AppConnection {
      var appType: AppIntegrationConnectionType? = null
      var syncStatus: AppIntegrationConnectionSyncStatus? = null
      var id: String? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> appType = AppIntegrationConnectionType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> syncStatus = AppIntegrationConnectionSyncStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four connection fields are required: for example, an object lacking title leaves it
      // null, and the last !! throws.
      return AppConnectionCreatedEventsSubscription.AppConnection(
        appType = appType!!,
        syncStatus = syncStatus!!,
        id = id!!,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppConnectionCreatedEventsSubscription.AppConnection,
    ) {
      writer.name("appType")
      // Enum values go back through the same type adapters used in fromJson, so reading and
      // writing stay symmetric.
      AppIntegrationConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.appType)
      writer.name("syncStatus")
      AppIntegrationConnectionSyncStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.syncStatus)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
