/*
 * Converts the createAttachmentUploadUrl mutation response to and from
 * CreateAttachmentUploadUrlMutation.Data. Data reads the top-level key and passes the nested
 * object to CreateAttachmentUploadUrl through obj(), which opens and closes the JSON object around
 * it. That adapter then reads the url string inside it. Both levels are required, so a missing key
 * makes the !! throw NullPointerException rather than build a partial object. toJson writes the
 * same two levels in the same shape.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.CreateAttachmentUploadUrlMutation

public object CreateAttachmentUploadUrlMutation_ResponseAdapter {
  public object Data : Adapter<CreateAttachmentUploadUrlMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "createAttachmentUploadUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAttachmentUploadUrlMutation.Data {
      // If the key is repeated, each read overwrites the earlier value, so the last occurrence
      // wins.
      var _createAttachmentUploadUrl: CreateAttachmentUploadUrlMutation.CreateAttachmentUploadUrl?
          = null
      while (true) {
        // Index 0 matches createAttachmentUploadUrl, and any other result, including the end of
        // the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createAttachmentUploadUrl =
              CreateAttachmentUploadUrl.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For an empty object {}, the loop exits at once and this !! throws.
      return CreateAttachmentUploadUrlMutation.Data(
        createAttachmentUploadUrl = _createAttachmentUploadUrl!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAttachmentUploadUrlMutation.Data
    ) {
      writer.name("createAttachmentUploadUrl")
      // The obj wrapper supplies the braces around the url field written by the nested adapter.
      CreateAttachmentUploadUrl.obj().toJson(writer, customScalarAdapters,
          value.createAttachmentUploadUrl)
    }
  }

  public object CreateAttachmentUploadUrl :
      Adapter<CreateAttachmentUploadUrlMutation.CreateAttachmentUploadUrl> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateAttachmentUploadUrlMutation.CreateAttachmentUploadUrl {
      // Given {"url":"u"}, selectName returns 0 and _url becomes "u", the next call ends the loop,
      // and the result is CreateAttachmentUploadUrl(url = "u").
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateAttachmentUploadUrlMutation.CreateAttachmentUploadUrl(
        url = _url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateAttachmentUploadUrlMutation.CreateAttachmentUploadUrl
    ) {
      writer.name("url")
      // The url value is written as a plain JSON string, with no custom scalar mapping.
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
