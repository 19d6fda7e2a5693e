/*
 * Maps the ChildSchemaF fragment to and from the fields of one JSON object. fromJson collects the
 * four fields in whatever order they arrive, then requires all of them. toJson writes them back in
 * a fixed order. Neither method opens or closes the object, so the caller must do that, as
 * FoldersSchemaFImpl_ResponseAdapter does for each children element.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.WorkspaceFolderChildKind
import com.obvolin.obvolin.type.adapter.WorkspaceFolderChildKind_ResponseAdapter

object ChildSchemaFImpl_ResponseAdapter {
  object ChildSchemaF : Adapter<com.obvolin.obvolin.fragment.ChildSchemaF> {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "entityId",
      "kind",
      "rank"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.ChildSchemaF {
      var _id: String? = null
      var _entityId: String? = null
      var _kind: WorkspaceFolderChildKind? = null
      var _rank: Double? = null
      // Fields may arrive in any order: for {"rank":1.5,"id":"a",...}, _rank is filled first. A
      // repeated name overwrites the earlier value, and an index outside 0 to 3 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _entityId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _kind = WorkspaceFolderChildKind_ResponseAdapter.fromJson(reader, customScalarAdapters) 
          3 -> _rank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field missing from the object leaves its local null, so the matching !! throws rather
      // than building a partial object.
      return com.obvolin.obvolin.fragment.ChildSchemaF(
        id = _id!!,
        entityId = _entityId!!,
        kind = _kind!!,
        rank = _rank!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChildSchemaF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.entityId)

      writer.name("kind")
      WorkspaceFolderChildKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)

      writer.name("rank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
    }
  }
}
