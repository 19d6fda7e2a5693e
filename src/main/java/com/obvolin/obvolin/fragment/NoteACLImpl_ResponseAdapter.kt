/*
 * Converts the NoteACL fragment between Apollo JSON and its data class: fromJson matches incoming
 * field names against RESPONSE_NAMES in any order, and toJson writes the three fields back in a
 * fixed order.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NoteACLImpl_ResponseAdapter {
  object NoteACL : Adapter<com.obvolin.obvolin.fragment.NoteACL> {
    /**
     * The position of each name matters, because selectName returns its index and the branches in
     * fromJson map indexes 0, 1 and 2 to edit, delete and __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("edit", "delete", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.NoteACL {
      var edit: Boolean? = null
      var delete: Boolean? = null
      var __typename: String? = null
      while(true) {
        // Any result other than 0, 1 or 2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> edit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each field must have been read; if one is absent, its !! throws a NullPointerException.
      return com.obvolin.obvolin.fragment.NoteACL(
        edit = edit!!,
        delete = delete!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.NoteACL) {
      writer.name("edit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.edit)
      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
