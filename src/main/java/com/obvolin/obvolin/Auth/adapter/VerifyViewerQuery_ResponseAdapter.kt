/*
 * Turns the JSON response of the viewer query into VerifyViewerQuery.Data, and writes that data
 * back out as JSON. Data.fromJson reads the "viewer" key and passes the nested object to Viewer
 * through obj(). Viewer reads three string fields. Both toJson methods write the same keys in a
 * fixed order. Each reader fails on a non-null assertion if an expected key never appears.
 */
@file:Suppress(
  "RemoveEmptyParenthesesArgs",
  "RedundantExplicitType"
)

package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.VerifyViewerQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object VerifyViewerQuery_ResponseAdapter {

  object Data : Adapter<VerifyViewerQuery.Data> {
    /**
     * selectName returns a position in this list, so the when branch numbers depend on the order
     * of the list.
     */
    val RESPONSE_NAMES = listOf(
      "viewer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyViewerQuery.Data {
      var viewer: VerifyViewerQuery.Viewer? = null

      // The loop keeps reading until selectName returns a value with no matching branch, which
      // ends the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> viewer = Viewer.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // viewer!! throws if the "viewer" key was never read, for example when the response is {}.
      return VerifyViewerQuery.Data(
        viewer = viewer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyViewerQuery.Data) {
      writer.name("viewer")
      // obj() wraps the Viewer adapter so that the nested object gets its own opening and closing
      // tokens around the three fields.
      Viewer.obj().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  object Viewer : Adapter<VerifyViewerQuery.Viewer> {
    val RESPONSE_NAMES = listOf(
      "id",
      "email",
      "fullName"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyViewerQuery.Viewer {
      var id: String? = null
      var email: String? = null
      var fullName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each index goes with the name at the same position in RESPONSE_NAMES: 0 id, 1 email, 2
          // fullName. Keys can arrive in any order.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response that carries only id and email leaves fullName null and throws here.
      return VerifyViewerQuery.Viewer(
        id = id!!,
        email = email!!,
        fullName = fullName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VerifyViewerQuery.Viewer) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    }
  }
}
