/*
 * Converts the JSON response of VersionCheckQuery to and from Kotlin objects. Data reads the
 * top-level systemInfo field and hands the nested object to SystemInfo, which reads __typename and
 * version as strings. Each fromJson loops over field names, stores each value in a nullable local,
 * then builds the result with !!. A required field missing from the JSON therefore throws a
 * NullPointerException. toJson writes the same names in a fixed order.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.VersionCheckQuery

object VersionCheckQuery_ResponseAdapter {

    object Data: Adapter<VersionCheckQuery.Data> {
        /**
         * Order matters: selectName returns a position in this list, and the when branches below
         * match on those positions.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "systemInfo",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VersionCheckQuery.Data {
            var _systemInfo: VersionCheckQuery.SystemInfo? = null
            while (true) {
                // The loop keeps going while selectName reports a listed field. Any other result
                // means no more wanted fields remain, which ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the SystemInfo adapter so the nested JSON object is opened and
                    // closed around its fromJson.
                    0 -> _systemInfo = SystemInfo.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return VersionCheckQuery.Data(
                systemInfo = _systemInfo!!
            )
        }

        /**
         * Writes only the field name and value. The braces of the top-level object come from
         * whoever calls this adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VersionCheckQuery.Data) {
            writer.name("systemInfo")
            SystemInfo.obj().toJson(writer, customScalarAdapters, value.systemInfo)
        }
    }

    object SystemInfo: Adapter<VersionCheckQuery.SystemInfo> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "version",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VersionCheckQuery.SystemInfo {
            var ___typename: String? = null
            var _version: String? = null
            while (true) {
                // If a key appears twice, the later value overwrites the earlier one.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _version = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // For example, a response with only __typename reaches here with _version null and
            // throws instead of returning a partial object.
            return VersionCheckQuery.SystemInfo(
                __typename = ___typename!!,
                version = _version!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VersionCheckQuery.SystemInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("version")
            StringAdapter.toJson(writer, customScalarAdapters, value.version)
        }
    }
}
