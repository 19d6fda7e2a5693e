/*
 * Converts the sync subscription payload to and from SyncViewerSubscription.Data. Data reads the
 * top-level sync key and lets obj() enter the nested object. Sync then reads the two booleans,
 * board and viewer, in whatever order they arrive. Every field is required, and any missing key
 * makes a !! throw NullPointerException rather than return a partial result. toJson always writes
 * board before viewer.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.SyncViewerSubscription

public object SyncViewerSubscription_ResponseAdapter {
  public object Data : Adapter<SyncViewerSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "sync"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SyncViewerSubscription.Data {
      var _sync: SyncViewerSubscription.Sync? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sync = Sync.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SyncViewerSubscription.Data(
        sync = _sync!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SyncViewerSubscription.Data
    ) {
      writer.name("sync")
      Sync.obj().toJson(writer, customScalarAdapters, value.sync)
    }
  }

  public object Sync : Adapter<SyncViewerSubscription.Sync> {
    /**
     * selectName returns 0 for board and 1 for viewer, which fixes how the branches below map to
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "board",
      "viewer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SyncViewerSubscription.Sync {
      var _board: Boolean? = null
      var _viewer: Boolean? = null
      while (true) {
        // Because each key is matched by name, {"viewer":true,"board":false} fills both fields
        // just as well as the opposite order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _board = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _viewer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"board":true,"viewer":false}, the result is Sync(board = true, viewer = false). For
      // {"board":true} alone, the loop ends after one field and the !! on viewer throws.
      return SyncViewerSubscription.Sync(
        board = _board!!,
        viewer = _viewer!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SyncViewerSubscription.Sync
    ) {
      // The output order is fixed no matter what order was read, so reading and then writing can
      // reorder the keys.
      writer.name("board")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.board)
      writer.name("viewer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.viewer)
    }
  }
}
