/*
 * Converts the JSON response of WaitingListQuery into WaitingListQuery.Data and back. Data handles
 * the top-level "waitinglist" array, and each element of that array may be null. Waitinglist wraps
 * each non-null element, whose fields are read and written entirely by the TaskF fragment adapter.
 * Data requests obj(true) so that each element is buffered, and the rewind in Waitinglist depends
 * on that buffering.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.WaitingListQuery
import com.obvolin.obvolin.fragment.TaskFImpl_ResponseAdapter

object WaitingListQuery_ResponseAdapter {
  object Data : Adapter<WaitingListQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("waitinglist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WaitingListQuery.Data {
      var _waitinglist: List<WaitingListQuery.Waitinglist?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: obj(true) reads one buffered object,
          // nullable() turns a JSON null into a null entry, and list() reads the surrounding
          // array. A selectName result of anything other than 0 ends the loop.
          0 -> _waitinglist = Waitinglist.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the "waitinglist" key never appears, _waitinglist stays null and the !! throws a
      // NullPointerException, so a missing field fails the whole read.
      return WaitingListQuery.Data(
        waitinglist = _waitinglist!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WaitingListQuery.Data
    ) {
      writer.name("waitinglist")
      Waitinglist.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.waitinglist)
    }
  }

  object Waitinglist : Adapter<WaitingListQuery.Waitinglist> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        WaitingListQuery.Waitinglist {
      // Moves the buffered reader back to the first field of the current object, so the fragment
      // adapter can read every field from the start.
      reader.rewind()
      val taskF = TaskFImpl_ResponseAdapter.TaskF.fromJson(reader, customScalarAdapters)
      return WaitingListQuery.Waitinglist(
        taskF = taskF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: WaitingListQuery.Waitinglist
    ) {
      // No name or beginObject is written here, because the obj wrapper in Data opens and closes
      // the element's object around the fragment's fields.
      TaskFImpl_ResponseAdapter.TaskF.toJson(writer, customScalarAdapters, value.taskF)
    }
  }
}
