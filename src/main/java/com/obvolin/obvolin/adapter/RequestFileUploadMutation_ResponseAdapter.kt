/*
 * Converts the requestFileUpload mutation response to and from RequestFileUploadMutation.Data.
 * Reading happens on two levels: Data finds the requestFileUpload key and lets obj() enter the
 * nested object, and RequestFileUpload then takes the url string from it. Each level needs its key
 * present, because the !! on the collected value throws NullPointerException otherwise. Writing
 * mirrors reading, with the name written first and the nested object after it.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.RequestFileUploadMutation

public object RequestFileUploadMutation_ResponseAdapter {
  public object Data : Adapter<RequestFileUploadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "requestFileUpload"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestFileUploadMutation.Data {
      // A repeated key replaces the earlier object, so only the last one is kept.
      var _requestFileUpload: RequestFileUploadMutation.RequestFileUpload? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, so RequestFileUpload sees only its fields.
          0 -> _requestFileUpload =
              RequestFileUpload.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestFileUploadMutation.Data(
        requestFileUpload = _requestFileUpload!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestFileUploadMutation.Data
    ) {
      writer.name("requestFileUpload")
      // obj() emits the braces here, and RequestFileUpload.toJson writes the url field between
      // them.
      RequestFileUpload.obj().toJson(writer, customScalarAdapters,
          value.requestFileUpload)
    }
  }

  public object RequestFileUpload : Adapter<RequestFileUploadMutation.RequestFileUpload> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestFileUploadMutation.RequestFileUpload {
      var _url: String? = null
      // Keys other than url do not match index 0, so the loop ends there.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"url":"x"}, this builds RequestFileUpload(url = "x"), while {} throws at the !!.
      return RequestFileUploadMutation.RequestFileUpload(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RequestFileUploadMutation.RequestFileUpload
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
