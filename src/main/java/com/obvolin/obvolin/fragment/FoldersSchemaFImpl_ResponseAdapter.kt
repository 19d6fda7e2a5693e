/*
 * Converts FoldersSchemaF to and from JSON, handing each element of children to the ChildSchemaF
 * adapter. fromJson reads the top-level fields by index, like the other fragment adapters. The
 * children array goes through Child wrapped by obj(true).list(): list handles the array, and obj
 * handles each element's object boundaries and buffers the element so Child can rewind it. Child
 * itself only wraps or unwraps the nested fragment.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.WorkspaceFolderChildKind
import com.obvolin.obvolin.type.adapter.WorkspaceFolderChildKind_ResponseAdapter

object FoldersSchemaFImpl_ResponseAdapter {
  object FoldersSchemaF : Adapter<com.obvolin.obvolin.fragment.FoldersSchemaF> {
    /**
     * Index 1 is children, so the other fields sit one position later than in the ChildSchemaF
     * list; the when branches below follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "children",
      "entityId",
      "kind",
      "rank"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.FoldersSchemaF {
      var _id: String? = null
      var _children: List<com.obvolin.obvolin.fragment.FoldersSchemaF.Child>? = null
      var _entityId: String? = null
      var _kind: WorkspaceFolderChildKind? = null
      var _rank: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered objects are needed here because Child calls rewind. An empty JSON array gives
          // an empty list, while a missing children field fails at the !! below.
          1 -> _children = Child.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _entityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _kind = WorkspaceFolderChildKind_ResponseAdapter.fromJson(reader, customScalarAdapters) 
          4 -> _rank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.FoldersSchemaF(
        id = _id!!,
        children = _children!!,
        entityId = _entityId!!,
        kind = _kind!!,
        rank = _rank!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.FoldersSchemaF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("children")
      // The same obj(true).list() chain writes the array, so each element comes out as an object
      // holding ChildSchemaF's four fields.
      Child.obj(true).list().toJson(writer, customScalarAdapters, value.children)

      writer.name("entityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("kind")
      WorkspaceFolderChildKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("rank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
    }
  }

  /**
   * Links each children element to ChildSchemaF. It opens no object itself and relies on the
   * buffered reader that obj(true) sets up.
   */
  object Child : Adapter<com.obvolin.obvolin.fragment.FoldersSchemaF.Child> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.FoldersSchemaF.Child {
      // The child fragment reads the same buffered object from its start
      reader.rewind()
      val childSchemaF = ChildSchemaFImpl_ResponseAdapter.ChildSchemaF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.FoldersSchemaF.Child(
        childSchemaF = childSchemaF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.FoldersSchemaF.Child
    ) {
      // Writes the element's id, entityId, kind and rank inside the object that obj opened.
      ChildSchemaFImpl_ResponseAdapter.ChildSchemaF.toJson(writer, customScalarAdapters,
          value.childSchemaF)
    }
  }
}
