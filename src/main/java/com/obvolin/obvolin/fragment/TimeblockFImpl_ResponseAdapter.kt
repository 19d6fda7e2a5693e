/*
 * Converts TimeblockF values to and from JSON for Apollo Kotlin. The TimeblockF adapter reads an
 * object's fields in whatever order they come, matching each name by its position in
 * RESPONSE_NAMES. It passes enum fields to their own adapters and the assignee to the nested
 * Assignee adapter. Assignee rewinds the buffered assignee object and hands it whole to the UserF
 * fragment adapter, so it relies on the obj(true) wrapper set up by the parent. Writing follows
 * the same fields in the same order.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.adapter.RecurrenceType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.TimeblockStatus_ResponseAdapter

object TimeblockFImpl_ResponseAdapter {
  object TimeblockF : Adapter<com.obvolin.obvolin.fragment.TimeblockF> {
    /**
     * Each field first goes into a nullable local because the JSON may list fields in any order;
     * required fields are checked and the value built only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TimeblockF {
      var _id: String? = null
      var _status: TimeblockStatus? = null
      var _rank: Double? = null
      var _billable: Boolean? = null
      var _duration: Double? = null
      var _spentTime: Double? = null
      var _startAt: Any? = null
      var _timeblockType: RecurrenceType? = null
      var _recurrenceTemplateId: String? = null
      var _assignee: com.obvolin.obvolin.fragment.TimeblockF.Assignee? = null
      var _createdAt: Any? = null
      while (true) {
        // selectName yields the field's index in RESPONSE_NAMES, so each branch number must match
        // that list's order; for example a "spentTime" key gives 5 and is read as a Double. Any
        // other result, including -1 at the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _status = TimeblockStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _rank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _billable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> _spentTime = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _startAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> _timeblockType = RecurrenceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _recurrenceTemplateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object into a buffer before Assignee.fromJson runs, which
          // is what lets it rewind; nullable() turns a JSON null into a null assignee without
          // calling Assignee.
          9 -> _assignee = Assignee.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> _createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A required field that never appeared is still null here, and its !! throws
      // NullPointerException, so a response without "rank" fails instead of yielding a partial
      // value.
      return com.obvolin.obvolin.fragment.TimeblockF(
        id = _id!!,
        status = _status!!,
        rank = _rank!!,
        billable = _billable!!,
        duration = _duration!!,
        spentTime = _spentTime!!,
        startAt = _startAt,
        timeblockType = _timeblockType!!,
        recurrenceTemplateId = _recurrenceTemplateId,
        assignee = _assignee,
        createdAt = _createdAt!!
      )
    }

    /**
     * The surrounding object is not opened or closed here, so the caller must wrap these calls in
     * one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TimeblockF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      TimeblockStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("rank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("billable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.billable)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("spentTime")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.spentTime)
      writer.name("startAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startAt)
      writer.name("timeblockType")
      RecurrenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeblockType)
      writer.name("recurrenceTemplateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recurrenceTemplateId)
      writer.name("assignee")
      Assignee.obj(true).nullable().toJson(writer, customScalarAdapters, value.assignee)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }

    /**
     * fromJson maps the index from selectName back to a field through this list, so reordering it
     * breaks reading.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "rank", "billable", "duration",
        "spentTime", "startAt", "timeblockType", "recurrenceTemplateId", "assignee", "createdAt")
  }

  object Assignee : Adapter<com.obvolin.obvolin.fragment.TimeblockF.Assignee> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.TimeblockF.Assignee {
      // Restarts the current assignee object from its first field so the UserF adapter sees every
      // key; this needs the buffered reader that obj(true) supplies.
      reader.rewind()
      val _userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.TimeblockF.Assignee(
        userF = _userF
      )
    }

    /**
     * Writes the UserF fields straight into the object the obj wrapper has opened, adding no
     * nesting of its own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TimeblockF.Assignee
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }
}
