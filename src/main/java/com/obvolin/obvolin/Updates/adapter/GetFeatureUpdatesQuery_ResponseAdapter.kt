/*
 * Converts the getFeatureUpdates query response between JSON and GetFeatureUpdatesQuery types.
 * Data reads the top-level array and hands each element to GetFeatureUpdate, wrapped by obj() and
 * list() so that every entry is read as an object inside an array. GetFeatureUpdate gathers six
 * fields into nullable locals, then requires all of them but media. Both toJson methods mirror
 * their fromJson in the same field order.
 */
package com.obvolin.obvolin.Updates.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Updates.GetFeatureUpdatesQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RedundantSuspendModifier",
    "UNCHECKED_CAST")
public object GetFeatureUpdatesQuery_ResponseAdapter {
  public object Data : Adapter<GetFeatureUpdatesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getFeatureUpdates")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFeatureUpdatesQuery.Data {
      var getFeatureUpdates: List<GetFeatureUpdatesQuery.GetFeatureUpdate>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes GetFeatureUpdate read one whole JSON object per element, and list()
          // repeats that over the array; toJson below must use the same wrapping so the written
          // shape matches.
          0 -> getFeatureUpdates =
              GetFeatureUpdate.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetFeatureUpdatesQuery.Data(
        getFeatureUpdates!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFeatureUpdatesQuery.Data,
    ) {
      writer.name("getFeatureUpdates")
      GetFeatureUpdate.obj().list().toJson(writer, customScalarAdapters,
          value.getFeatureUpdates)
    }
  }

  public object GetFeatureUpdate : Adapter<GetFeatureUpdatesQuery.GetFeatureUpdate> {
    /**
     * Each position here is the index selectName returns and must match the when branches in
     * fromJson; reordering one without the other would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "body", "date", "isNew", "media", "title")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFeatureUpdatesQuery.GetFeatureUpdate {
      var id: String? = null
      var body: String? = null
      // AnyAdapter keeps date as whatever JSON value arrived, with no conversion to a date type.
      var date: Any? = null
      var isNew: Boolean? = null
      var media: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> date = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> isNew = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // media is the only field that may be missing or null, so it is passed on without !!.
          4 -> media = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any required field left null makes its !! throw, so one incomplete entry fails the whole
      // list. Example: an entry with id, body, date, isNew and title but no media still succeeds,
      // with media = null.
      return GetFeatureUpdatesQuery.GetFeatureUpdate(
        id = id!!,
        body = body!!,
        date = date!!,
        isNew = isNew!!,
        media = media,
        title = title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFeatureUpdatesQuery.GetFeatureUpdate,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("date")
      AnyAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("isNew")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNew)
      writer.name("media")
      // A null media is written as a JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.media)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
