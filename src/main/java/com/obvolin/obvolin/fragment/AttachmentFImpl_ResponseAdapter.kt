/*
 * Converts between the JSON of an attachment response and the AttachmentF data class with its
 * nested Preview, Creator, Meta, Task and ScheduledEvent values. Each adapter pairs a
 * RESPONSE_NAMES list with a fromJson that matches field names by their index in that list and a
 * toJson that writes the same names in the same order. The AttachmentF adapter hands nested
 * objects to the sibling adapters through obj(), with list() for the previews array and nullable()
 * for the optional references. Required fields are gathered into nullable locals and asserted with
 * !! only after the whole object has been read.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups one adapter per object level; each is a Kotlin object holding only its read-only
 * RESPONSE_NAMES, so one instance serves every call.
 */
public object AttachmentFImpl_ResponseAdapter {
  public object AttachmentF : Adapter<com.obvolin.obvolin.fragment.AttachmentF> {
    /**
     * A name's position in this list is the number selectName returns, so each entry must keep the
     * index of its when branch; inserting a new name at index 4 would make "url" come back as 5
     * and be parsed by the creator branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id",
        "name",
        "contentType",
        "previews",
        "url",
        "creator",
        "createdAt",
        "meta",
        "task",
        "scheduledEvent")

    /**
     * Reads the fields of the current JSON object in whatever order they arrive, filling one local
     * per field, then builds the data class once the loop stops.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF {
      var id: String? = null
      var name: String? = null
      var contentType: String? = null
      var previews: List<com.obvolin.obvolin.fragment.AttachmentF.Preview>? = null
      var url: String? = null
      var creator: com.obvolin.obvolin.fragment.AttachmentF.Creator? = null
      var createdAt: Any? = null
      var meta: com.obvolin.obvolin.fragment.AttachmentF.Meta? = null
      var task: com.obvolin.obvolin.fragment.AttachmentF.Task? = null
      var scheduledEvent: com.obvolin.obvolin.fragment.AttachmentF.ScheduledEvent? = null
      // Repeats until selectName returns a value outside 0..9, which the else branch turns into a
      // break; a key seen twice keeps its later value because each branch simply reassigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contentType = StringAdapter.fromJson(reader, customScalarAdapters)
          // previews must be a JSON array; list() applies Preview.obj() to each element, and obj()
          // opens and closes each element's braces around Preview's field reads.
          3 -> previews = Preview.obj().list().fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets creator be JSON null, leaving the local null, which the constructor
          // takes without !!.
          5 -> creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
          // createdAt goes through AnyAdapter, so it stays an untyped Any holding whatever JSON
          // value arrived; no conversion to a typed value happens here.
          6 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          7 -> meta = Meta.obj().fromJson(reader, customScalarAdapters)
          8 -> task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> scheduledEvent = ScheduledEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields read with non-null adapters are asserted here, so an object missing "url", for
      // example, throws NullPointerException only after the whole object was consumed; creator,
      // task and scheduledEvent may stay null.
      return com.obvolin.obvolin.fragment.AttachmentF(
        id = id!!,
        name = name!!,
        contentType = contentType!!,
        previews = previews!!,
        url = url!!,
        creator = creator,
        createdAt = createdAt!!,
        meta = meta!!,
        task = task,
        scheduledEvent = scheduledEvent
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order without opening or closing an object itself, so
     * the caller supplies the surrounding braces, as obj() does for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("contentType")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
      writer.name("previews")
      Preview.obj().list().toJson(writer, customScalarAdapters, value.previews)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("creator")
      // A null creator is written as an explicit "creator": null rather than left out, so the
      // output always carries all ten keys; task and scheduledEvent behave the same.
      Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("meta")
      Meta.obj().toJson(writer, customScalarAdapters, value.meta)
      writer.name("task")
      Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      writer.name("scheduledEvent")
      ScheduledEvent.obj().nullable().toJson(writer, customScalarAdapters, value.scheduledEvent)
    }
  }

  /**
   * Reads one element of the previews array; resolution and url are both required, so an element
   * lacking either throws at the !! below.
   */
  public object Preview : Adapter<com.obvolin.obvolin.fragment.AttachmentF.Preview> {
    public val RESPONSE_NAMES: List<String> = listOf("resolution",
        "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF.Preview {
      var resolution: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resolution = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.AttachmentF.Preview(
        resolution = resolution!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF.Preview
    ) {
      writer.name("resolution")
      StringAdapter.toJson(writer, customScalarAdapters, value.resolution)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Creator requires id, fullName and email, while avatar is its one optional field.
   */
  public object Creator : Adapter<com.obvolin.obvolin.fragment.AttachmentF.Creator> {
    public val RESPONSE_NAMES: List<String> = listOf("id",
        "fullName",
        "email",
        "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF.Creator {
      var id: String? = null
      var fullName: String? = null
      var email: String? = null
      var avatar: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, and an absent avatar key likewise
          // leaves the value null without error.
          3 -> avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.AttachmentF.Creator(
        id = id!!,
        fullName = fullName!!,
        email = email!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF.Creator
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Meta's only field is optional, so an empty meta object still yields a Meta with durationSec
   * null, though the parent requires the meta object itself.
   */
  public object Meta : Adapter<com.obvolin.obvolin.fragment.AttachmentF.Meta> {
    public val RESPONSE_NAMES: List<String> = listOf("durationSec")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF.Meta {
      var durationSec: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // durationSec is read as a Double, so a JSON integer such as 90 arrives as 90.0.
          0 -> durationSec = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.AttachmentF.Meta(
        durationSec = durationSec
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF.Meta
    ) {
      writer.name("durationSec")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationSec)
    }
  }

  /**
   * Task carries only a required id; the parent's reference to it is nullable, but when a task
   * object is present its id must be there.
   */
  public object Task : Adapter<com.obvolin.obvolin.fragment.AttachmentF.Task> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF.Task {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.AttachmentF.Task(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF.Task
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object ScheduledEvent : Adapter<com.obvolin.obvolin.fragment.AttachmentF.ScheduledEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.AttachmentF.ScheduledEvent {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built with id!!, so a scheduledEvent object present without an id throws even though the
      // reference itself is optional.
      return com.obvolin.obvolin.fragment.AttachmentF.ScheduledEvent(
        id = id!!
      )
    }

    /**
     * Writes only the id, mirroring fromJson, so a round trip keeps nothing beyond what
     * RESPONSE_NAMES lists.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.AttachmentF.ScheduledEvent
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
