/*
 * Converts the JSON response of AppConnectionQuery into its Data and Integration objects, and
 * back. Data.fromJson hands the nested "integration" object to the Integration adapter, which
 * reads two strings and two enum values. toJson walks the same path in reverse. Both adapters
 * accept fields in whatever order the JSON gives them, but every field must be present before the
 * object is built.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.AppConnectionQuery
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionSyncStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionType_ResponseAdapter

object AppConnectionQuery_ResponseAdapter {
  object Data : Adapter<AppConnectionQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so its order must match the
     * when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "integration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppConnectionQuery.Data {
      var _integration: AppConnectionQuery.Integration? = null
      // Loops over the object's names. A name seen twice overwrites the earlier value, and any
      // result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _integration = Integration.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "integration" never appeared or was null, since Data requires it.
      return AppConnectionQuery.Data(
        integration = _integration!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppConnectionQuery.Data
    ) {
      writer.name("integration")
      // obj() wraps Integration so the nested value is written between its own object braces.
      Integration.obj().toJson(writer, customScalarAdapters, value.integration)
    }
  }

  object Integration : Adapter<AppConnectionQuery.Integration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "appType",
      "syncStatus"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppConnectionQuery.Integration {
      var _id: String? = null
      var _title: String? = null
      var _appType: AppIntegrationConnectionType? = null
      var _syncStatus: AppIntegrationConnectionSyncStatus? = null
      // Fields may arrive in any order, for example syncStatus before id, because each branch
      // stores into its own variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // appType and syncStatus go through their enum adapters rather than StringAdapter.
          2 -> _appType = AppIntegrationConnectionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _syncStatus = AppIntegrationConnectionSyncStatus_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so a missing one fails here instead of producing a partial
      // Integration.
      return AppConnectionQuery.Integration(
        id = _id!!,
        title = _title!!,
        appType = _appType!!,
        syncStatus = _syncStatus!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppConnectionQuery.Integration
    ) {
      // Fields are written in RESPONSE_NAMES order, whatever order they were read in.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("appType")
      AppIntegrationConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.appType)
      writer.name("syncStatus")
      AppIntegrationConnectionSyncStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.syncStatus)
    }
  }
}
