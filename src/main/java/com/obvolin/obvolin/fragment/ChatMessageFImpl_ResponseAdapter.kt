/*
 * Converts chat messages between JSON and the ChatMessageF model in both directions.
 * ChatMessageF.fromJson walks the keys of one message object and passes each known key to a field
 * adapter. It then builds the model, and it fails when a required key never appeared. toJson
 * writes the same keys back in a fixed order. Creator, Creator1 and Attachment read no keys
 * themselves: they rewind a buffered object and let the UserF or AttachmentF adapter read it, so
 * callers must wrap them with obj(true). Acl, Reply, Task and ScheduledEvent each read their own
 * small object with the same key loop as the message.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.ChatMessageKind
import com.obvolin.obvolin.type.adapter.ChatMessageKind_ResponseAdapter

object ChatMessageFImpl_ResponseAdapter {
  /**
   * Holds no state between calls, so one shared instance serves every message read or written.
   */
  object ChatMessageF : Adapter<com.obvolin.obvolin.fragment.ChatMessageF> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF {
      // Each field starts as null so that after the loop a still-null required field shows its key
      // was absent, and its !! below throws a NullPointerException.
      var id: String? = null
      var creator: com.obvolin.obvolin.fragment.ChatMessageF.Creator? = null
      var acl: com.obvolin.obvolin.fragment.ChatMessageF.Acl? = null
      var createdAt: Any? = null
      var kind: ChatMessageKind? = null
      var message: String? = null
      var plainMessage: String? = null
      var reply: com.obvolin.obvolin.fragment.ChatMessageF.Reply? = null
      var task: com.obvolin.obvolin.fragment.ChatMessageF.Task? = null
      var scheduledEvent: com.obvolin.obvolin.fragment.ChatMessageF.ScheduledEvent? = null
      var attachments: List<com.obvolin.obvolin.fragment.ChatMessageF.Attachment>? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so the branch
        // numbers must follow that list's order. For example {"id":"m1","kind":...} yields 0 and
        // then 4. Keys not in the list are skipped, and the end of the object falls to else, which
        // leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the creator object so Creator can rewind it for UserF, and
          // nullable() turns a JSON null into a null creator instead of an error.
          1 -> creator = Creator.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          // Has no nullable wrapper, so a JSON null for acl is not accepted.
          2 -> acl = Acl.obj().fromJson(reader, customScalarAdapters)
          // Read untyped, so the model keeps whatever JSON value arrived, such as a string,
          // number, map or list, without further parsing.
          3 -> createdAt = AnyAdapter
              .fromJson(reader, customScalarAdapters)
          4 -> kind = ChatMessageKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> message = StringAdapter
              .fromJson(reader, customScalarAdapters)
          6 -> plainMessage = StringAdapter
              .fromJson(reader, customScalarAdapters)
          // reply, task and scheduledEvent are optional, so a JSON null in any of them simply
          // leaves that field null.
          7 -> reply = Reply.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> task = Task.obj().nullable().fromJson(reader, customScalarAdapters)
          9 ->
              scheduledEvent = ScheduledEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each element is buffered so Attachment can rewind it. list() has no nullable wrapper,
          // so the array itself is required; an empty array gives an empty list.
          10 -> attachments =
              Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only creator, reply, task and scheduledEvent may stay null. For example, a message without
      // "plainMessage" throws here even when every other key was read.
      return com.obvolin.obvolin.fragment.ChatMessageF(
        id = id!!,
        creator = creator,
        acl = acl!!,
        createdAt = createdAt!!,
        kind = kind!!,
        message = message!!,
        plainMessage = plainMessage!!,
        reply = reply,
        task = task,
        scheduledEvent = scheduledEvent,
        attachments = attachments!!
      )
    }

    /**
     * Writes only the fields of the message; whoever wraps this adapter, such as obj(), opens and
     * closes the object. Every key is written in RESPONSE_NAMES order, with null for an absent
     * optional part.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("creator")
      Creator.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.creator)
      writer.name("acl")
      Acl.obj().toJson(writer, customScalarAdapters, value.acl)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("kind")
      ChatMessageKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("plainMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.plainMessage)
      writer.name("reply")
      Reply.obj().nullable().toJson(writer, customScalarAdapters, value.reply)
      writer.name("task")
      Task.obj().nullable().toJson(writer, customScalarAdapters, value.task)
      writer.name("scheduledEvent")
      ScheduledEvent.obj().nullable().toJson(writer, customScalarAdapters, value.scheduledEvent)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters,
          value.attachments)
    }

    /**
     * Key order fixes the index that selectName returns, so reordering this list without
     * renumbering the fromJson branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "creator",
          "acl",
          "createdAt",
          "kind",
          "message",
          "plainMessage",
          "reply",
          "task",
          "scheduledEvent",
          "attachments"
        )
  }

  /**
   * Has no keys of its own: the creator object is read entirely as a UserF fragment.
   */
  object Creator : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Creator> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Creator {
      // Returns to the start of the buffered object, which works only because callers wrap this
      // adapter with obj(true); UserF then reads the same keys from the beginning.
      reader.rewind()
      return com.obvolin.obvolin.fragment.ChatMessageF.Creator(
          userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Creator,
    ) {
      // Writes the UserF fields straight into the object the wrapper opened, so the creator object
      // holds exactly UserF's keys.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  object Acl : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Acl> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Acl {
      // Both flags are required; {"delete":true} alone reads delete and then throws at edit!!.
      var delete: Boolean? = null
      var edit: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> edit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ChatMessageF.Acl(
        delete = delete!!,
        edit = edit!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Acl,
    ) {
      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
      writer.name("edit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.edit)
    }

    /**
     * Index 0 is delete and index 1 is edit, matching the branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "delete",
          "edit"
        )
  }

  /**
   * Works like Creator, but for the creator nested inside a reply, and it likewise needs obj(true)
   * at its call site for rewind.
   */
  object Creator1 : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Creator1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Creator1 {
      reader.rewind()
      return com.obvolin.obvolin.fragment.ChatMessageF.Creator1(
          userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters),
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Creator1,
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  object Reply : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Reply> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Reply {
      // A reply carries only id, an optional creator and plainMessage; its creator uses Creator1
      // rather than Creator.
      var id: String? = null
      var creator: com.obvolin.obvolin.fragment.ChatMessageF.Creator1? = null
      var plainMessage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> creator = Creator1.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> plainMessage = StringAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and plainMessage are required, while a missing or null creator is kept as null.
      return com.obvolin.obvolin.fragment.ChatMessageF.Reply(
        id = id!!,
        creator = creator,
        plainMessage = plainMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Reply,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("creator")
      Creator1.obj(true).nullable().toJson(writer, customScalarAdapters, value.creator)
      writer.name("plainMessage")
      StringAdapter.toJson(writer, customScalarAdapters, value.plainMessage)
    }

    val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "creator",
          "plainMessage"
        )
  }

  /**
   * Reads only the task id; any other key in the task object is skipped by selectName.
   */
  object Task : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Task> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Task {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ChatMessageF.Task(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Task,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )
  }

  /**
   * Has the same shape as Task: only id is read, and it must be present.
   */
  object ScheduledEvent : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.ScheduledEvent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.ScheduledEvent {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ChatMessageF.ScheduledEvent(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.ScheduledEvent,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf(
          "id"
        )
  }

  /**
   * Each array element arrives buffered through obj(true) at the call site, is rewound here and is
   * read whole by AttachmentF.
   */
  object Attachment : Adapter<com.obvolin.obvolin.fragment.ChatMessageF.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ChatMessageF.Attachment {
      reader.rewind()
      return com.obvolin.obvolin.fragment.ChatMessageF.Attachment(
          attachmentF = AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader,
              customScalarAdapters),
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.ChatMessageF.Attachment,
    ) {
      // Writes AttachmentF's fields directly into the element object that the list and obj
      // wrappers opened.
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters,
          value.attachmentF)
    }
  }
}
