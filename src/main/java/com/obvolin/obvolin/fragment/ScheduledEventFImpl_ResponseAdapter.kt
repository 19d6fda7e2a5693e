/*
 * Converts a scheduled event, and every object nested inside it, between Apollo Kotlin's streaming
 * JSON reader and writer and the ScheduledEventF Kotlin classes. Reading starts in
 * ScheduledEventF.fromJson, which walks the object's keys, sends each value to a scalar, enum or
 * nested adapter, and keeps the results in local nullable variables until no further key matches;
 * only then does it build the object and check required fields. Organizer, User and Attachment do
 * not read keys themselves: they rewind the reader and hand the same object to the UserF or
 * AttachmentF adapter, so their callers wrap them with obj(true). Each toJson writes name/value
 * pairs in the same order as its name list and leaves opening and closing the object to the obj()
 * wrapper or to the caller.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.adapter.AppIntegrationConnectionType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.RecurrenceFrequencyType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.RecurrenceType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantStatus_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserParticipantSystemRole_ResponseAdapter

/**
 * These warnings are silenced for the whole container, covering forms that appear below, such as
 * snake_case property names like change_agenda and fully qualified class names written where a
 * short name would also resolve.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER",
    "RemoveRedundantQualifierName", "PropertyName", "UNCHECKED_CAST", "SpellCheckingInspection")
/**
 * Holds one stateless adapter object per class of the fragment. The objects reach each other by
 * name (ScheduledEventF calls Participant, which calls User), and no state is carried between
 * calls, so any of them can be used on its own.
 */
object ScheduledEventFImpl_ResponseAdapter {
  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF]
   */
  object ScheduledEventF : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF> {
    /**
     * The position of each name here is the contract with the when branches in fromJson.
     * selectName returns the index of the matched name, so "id" gives 0 and "acl" gives 23. Adding
     * or reordering a name without renumbering the branches would send values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "color",
      "rank",
      "eventStatus",
      "description",
      "location",
      "organizer",
      "participants",
      "startAt",
      "endAt",
      "remindAt",
      "eventType",
      "recurrenceTemplateId",
      "recurrenceRule",
      "workspace",
      "project",
      "team",
      "appConnection",
      "htmlLink",
      "attachments",
      "chatMessageCount",
      "attachmentCount",
      "acl"
    )

    /**
     * Expects the reader to be positioned inside the event object, as an obj() wrapper leaves it.
     * Keys may arrive in any order, because each one is matched by name rather than by position.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF {
      // Every slot starts as null, so after the loop null means either that the key never appeared
      // or, for nullable fields, that it was explicitly null. The constructor call below treats
      // the two kinds of field differently.
      var __id: String? = null
      var __title: String? = null
      var __color: String? = null
      var __rank: Double? = null
      var __eventStatus: UserParticipantStatus? = null
      var __description: String? = null
      var __location: String? = null
      var __organizer: com.obvolin.obvolin.fragment.ScheduledEventF.Organizer? = null
      var __participants: List<com.obvolin.obvolin.fragment.ScheduledEventF.Participant>? = null
      var __startAt: Any? = null
      var __endAt: Any? = null
      var __remindAt: Any? = null
      var __eventType: RecurrenceType? = null
      var __recurrenceTemplateId: String? = null
      var __recurrenceRule: com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule? = null
      var __workspace: com.obvolin.obvolin.fragment.ScheduledEventF.Workspace? = null
      var __project: com.obvolin.obvolin.fragment.ScheduledEventF.Project? = null
      var __team: com.obvolin.obvolin.fragment.ScheduledEventF.Team? = null
      var __appConnection: com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection? = null
      var __htmlLink: String? = null
      var __attachments: List<com.obvolin.obvolin.fragment.ScheduledEventF.Attachment>? = null
      var __chatMessageCount: Double? = null
      var __attachmentCount: Double? = null
      var __acl: com.obvolin.obvolin.fragment.ScheduledEventF.Acl? = null
      // Each pass consumes one matched name and its value. A repeated key overwrites the earlier
      // value, so {"title":"a","title":"b"} ends with title "b".
      while (true) {
        // selectName yields the index of the next wanted name. Any result that no branch lists,
        // including the end of the object, takes the else branch and leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required strings use StringAdapter. description, location, recurrenceTemplateId and
          // htmlLink use NullableStringAdapter, so a null or missing value for those stays null.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __color = StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter also accepts integer JSON numbers, so "rank": 2 is stored as 2.0. The
          // same applies to chatMessageCount and attachmentCount further down.
          3 -> __rank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Enum values go through that type's own response adapter, which is shared with toJson
          // so that reading and writing use the same encoding.
          4 -> __eventStatus = UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> __location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag buffers the organizer object. Organizer.fromJson needs this because it
          // rewinds the reader before passing the object to the UserF adapter.
          7 -> __organizer =
              Organizer.obj(true).fromJson(reader, customScalarAdapters)
          // Participant reads its keys directly, so it uses the default unbuffered obj(). list()
          // expects a JSON array and returns one Participant per element, so [] gives an empty
          // list rather than null.
          8 -> __participants =
              Participant.obj().list().fromJson(reader, customScalarAdapters)
          // startAt, endAt and remindAt are kept as untyped Any? values in whatever form
          // NullableAnyAdapter produces, with no conversion to a time type. toJson writes them
          // back through the same adapter.
          9 -> __startAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          10 -> __endAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> __remindAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          12 -> __eventType = RecurrenceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          13 -> __recurrenceTemplateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // recurrenceRule, project, team and appConnection are wrapped in nullable(), so a JSON
          // null becomes a Kotlin null without reaching the object adapter. workspace, just below,
          // has no such wrapper and must be an object.
          14 -> __recurrenceRule =
              RecurrenceRule.obj(false).nullable().fromJson(reader, customScalarAdapters)
          15 -> __workspace =
              Workspace.obj(false).fromJson(reader, customScalarAdapters)
          16 -> __project =
              Project.obj(false).nullable().fromJson(reader, customScalarAdapters)
          17 -> __team =
              Team.obj(false).nullable().fromJson(reader, customScalarAdapters)
          18 -> __appConnection =
              AppConnection.obj(false).nullable().fromJson(reader, customScalarAdapters)
          19 -> __htmlLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Attachments use obj(true) for the same reason as the organizer: the element adapter
          // rewinds and rereads each object through AttachmentF.
          20 -> __attachments =
              Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          21 -> __chatMessageCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          22 -> __attachmentCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          23 -> __acl = Acl.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are enforced here, after all keys have been read. For example, a response
      // without "color" throws NullPointerException at this call, not during reading. Fields
      // passed without !! accept absence as null.
      return com.obvolin.obvolin.fragment.ScheduledEventF(
        id = __id!!,
        title = __title!!,
        color = __color!!,
        rank = __rank!!,
        eventStatus = __eventStatus!!,
        description = __description,
        location = __location,
        organizer = __organizer!!,
        participants = __participants!!,
        startAt = __startAt,
        endAt = __endAt,
        remindAt = __remindAt,
        eventType = __eventType!!,
        recurrenceTemplateId = __recurrenceTemplateId,
        recurrenceRule = __recurrenceRule,
        workspace = __workspace!!,
        project = __project,
        team = __team,
        appConnection = __appConnection,
        htmlLink = __htmlLink,
        attachments = __attachments!!,
        chatMessageCount = __chatMessageCount!!,
        attachmentCount = __attachmentCount!!,
        acl = __acl!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order as name/value pairs and never opens or closes an
     * object itself, so an obj() wrapper or the caller must bracket these calls with the object's
     * start and end.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("rank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("eventStatus")
      UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.eventStatus)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)

      writer.name("organizer")
      // Uses the same obj(true) wrapper as the reading side. Organizer.toJson writes the UserF
      // fields straight into the object this wrapper opens.
      Organizer.obj(true).toJson(writer, customScalarAdapters, value.organizer)

      writer.name("participants")
      // The list wrapper writes a JSON array, so an empty participants list is written as [].
      Participant.obj().list().toJson(writer, customScalarAdapters,
          value.participants)

      writer.name("startAt")
      // Any? values are written back as they are, so whatever form was read comes out in that
      // form.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startAt)

      writer.name("endAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endAt)

      writer.name("remindAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.remindAt)

      writer.name("eventType")
      RecurrenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.eventType)

      writer.name("recurrenceTemplateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.recurrenceTemplateId)

      writer.name("recurrenceRule")
      // For a null rule, the nullable wrapper writes JSON null instead of calling
      // RecurrenceRule.toJson.
      RecurrenceRule.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.recurrenceRule)

      writer.name("workspace")
      // workspace has no nullable wrapper, which matches the reading side where it is required.
      Workspace.obj(false).toJson(writer, customScalarAdapters, value.workspace)

      writer.name("project")
      Project.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.project)

      writer.name("team")
      Team.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.team)

      writer.name("appConnection")
      AppConnection.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.appConnection)

      writer.name("htmlLink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlLink)

      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters,
          value.attachments)

      writer.name("chatMessageCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.chatMessageCount)

      writer.name("attachmentCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.attachmentCount)

      writer.name("acl")
      // acl is written last, as it sits last in RESPONSE_NAMES, so the output order follows the
      // indices used when reading.
      Acl.obj(false).toJson(writer, customScalarAdapters, value.acl)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection]
   */
  object AppConnection : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection> {
    /**
     * Each adapter numbers its own names from zero. appType is index 0 here, even though id comes
     * first in the event's list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "appType",
      "id",
      "title"
    )

    /**
     * Reached only for a non-null connection, because the caller wraps this adapter in nullable().
     * All three fields are then required, and a missing one throws at the constructor call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection {
      var __appType: AppIntegrationConnectionType? = null
      var __id: String? = null
      var __title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The connection's type is decoded by its enum adapter. The same adapter encodes it
          // again in toJson.
          0 -> __appType =
              AppIntegrationConnectionType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection(
        appType = __appType!!,
        id = __id!!,
        title = __title!!
      )
    }

    /**
     * Mirrors fromJson, writing appType, id and title in list order inside the object opened by
     * the wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.AppConnection,
    ) {
      writer.name("appType")
      AppIntegrationConnectionType_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.appType)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Participant]
   */
  object Participant : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Participant> {
    /**
     * Indices 0 to 4 match the branches in fromJson. Note that "rank" is index 3 here but index 3
     * of the event's list is also "rank", which is only a coincidence of the two independent
     * numberings.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "user",
      "status",
      "rank",
      "role"
    )

    /**
     * Called once for each element of the participants array, with the element's object already
     * opened by the unbuffered obj() wrapper. Every field is required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Participant {
      var __id: String? = null
      var __user: com.obvolin.obvolin.fragment.ScheduledEventF.User? = null
      var __status: UserParticipantStatus? = null
      var __rank: Double? = null
      var __role: UserParticipantSystemRole? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The user object is buffered because User.fromJson rewinds it and parses it again as a
          // UserF.
          1 -> __user = User.obj(true).fromJson(reader, customScalarAdapters)
          2 -> __status = UserParticipantStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> __rank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> __role = UserParticipantSystemRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A participant missing any of its five keys throws here, which aborts reading of the whole
      // event.
      return com.obvolin.obvolin.fragment.ScheduledEventF.Participant(
        id = __id!!,
        user = __user!!,
        status = __status!!,
        rank = __rank!!,
        role = __role!!
      )
    }

    /**
     * Writes the participant's fields in list order. user goes through the buffered object
     * wrapper, so its UserF fields land inside a nested "user" object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Participant,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("user")
      User.obj(true).toJson(writer, customScalarAdapters, value.user)

      writer.name("status")
      UserParticipantStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("rank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)

      writer.name("role")
      // role is written last, keeping the order of RESPONSE_NAMES.
      UserParticipantSystemRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.User]
   */
  object User : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.User> {
    /**
     * Has no name list or loop. The whole user object is parsed by the UserF adapter and wrapped,
     * so User holds only the fragment's data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.User {
      // Moves the reader back to the first key of the current object so the UserF adapter sees
      // every key from the beginning. This relies on the object having been buffered by the
      // obj(true) wrapper at the call site.
      reader.rewind()
      val userF =
          UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.ScheduledEventF.User(
          userF = userF
      )
    }

    /**
     * Writes the UserF fields directly into the object the caller opened, with no extra level of
     * nesting for the userF property.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.User,
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Workspace]
   */
  object Workspace : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Workspace> {
    /**
     * Only one key is read. Any other key in a workspace object does not match a branch and is not
     * stored.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Workspace {
      var __id: String? = null
      // The labelled break exits the loop just as the unlabelled break does in the other adapters.
      // A repeated "id" overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Workspace is required on the event, and its id is required inside it, so a workspace
      // object without "id" throws here.
      return com.obvolin.obvolin.fragment.ScheduledEventF.Workspace(
        id = __id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Workspace,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Project]
   */
  object Project : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Project> {
    /**
     * Project and Team have the same shape and numbering, but each keeps its own list, so changing
     * one does not affect the other.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * Reached only for a non-null project, because of the nullable() wrapper at the call site.
     * Inside it, both id and name are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Project {
      var __id: String? = null
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ScheduledEventF.Project(
        id = __id!!,
        name = __name!!
      )
    }

    /**
     * Writes id, then name, matching indices 0 and 1.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Project,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Team]
   */
  object Team : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Team> {
    /**
     * Same two names and indices as Project, kept separately for the Team class.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name"
    )

    /**
     * Reached only when team is not null. Both keys are required, with the same overwrite rule for
     * duplicates as the other loops.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Team {
      var __id: String? = null
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ScheduledEventF.Team(
        id = __id!!,
        name = __name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Team,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule]
   */
  object RecurrenceRule : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule> {
    /**
     * Index 1 is rruleText and index 2 is rrule. Swapping them here without swapping the branches
     * would silently exchange the two strings.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "frequency",
      "rruleText",
      "rrule"
    )

    /**
     * Reached only for a non-null rule. Frequency and both strings are required, so a rule object
     * missing one throws at the constructor call.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule {
      var __frequency: RecurrenceFrequencyType? = null
      var __rruleText: String? = null
      var __rrule: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The frequency is decoded by its enum adapter, the same one used when writing.
          0 -> __frequency =
              RecurrenceFrequencyType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __rruleText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __rrule = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule(
        frequency = __frequency!!,
        rruleText = __rruleText!!,
        rrule = __rrule!!
      )
    }

    /**
     * Writes frequency, rruleText and rrule in list order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.RecurrenceRule,
    ) {
      writer.name("frequency")
      RecurrenceFrequencyType_ResponseAdapter.toJson(writer, customScalarAdapters, value.frequency)

      writer.name("rruleText")
      StringAdapter.toJson(writer, customScalarAdapters, value.rruleText)

      writer.name("rrule")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrule)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Attachment]
   */
  object Attachment : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Attachment> {
    /**
     * Follows the same pattern as User: the attachment object is reread in full by the AttachmentF
     * adapter and wrapped, without any keys of its own.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Attachment {
      // Goes back to the first key of the attachment object. This works because the event's reader
      // wraps this adapter with obj(true) for each list element.
      reader.rewind()
      val attachmentF =
          AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.ScheduledEventF.Attachment(
          attachmentF = attachmentF
      )
    }

    /**
     * Writes the AttachmentF fields directly into the element object that the list and object
     * wrappers opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Attachment,
    ) {
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters,
          value.attachmentF)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Acl]
   */
  object Acl : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Acl> {
    /**
     * The snake_case names must match the JSON keys exactly. Index 13 is create_chat_message and
     * index 14 is show_chat_messages, which matches the branch order in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "change_agenda",
      "change_any_rank",
      "change_color",
      "change_created_in",
      "change_location",
      "change_name",
      "change_reminder",
      "change_time",
      "change_workspace",
      "delete",
      "leave",
      "manage_participants",
      "manage_repeats",
      "create_chat_message",
      "show_chat_messages"
    )

    /**
     * Each flag is required. A permissions object missing any one key throws at the constructor
     * call, and that aborts reading of the whole event.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Acl {
      var __change_agenda: Boolean? = null
      var __change_any_rank: Boolean? = null
      var __change_color: Boolean? = null
      var __change_created_in: Boolean? = null
      var __change_location: Boolean? = null
      var __change_name: Boolean? = null
      var __change_reminder: Boolean? = null
      var __change_time: Boolean? = null
      var __change_workspace: Boolean? = null
      var __delete: Boolean? = null
      var __leave: Boolean? = null
      var __manage_participants: Boolean? = null
      var __manage_repeats: Boolean? = null
      var __create_chat_message: Boolean? = null
      var __show_chat_messages: Boolean? = null
      // Each flag is read as a JSON boolean. A repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __change_agenda = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __change_any_rank = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __change_color = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __change_created_in = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __change_location = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __change_name = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __change_reminder = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> __change_time = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> __change_workspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> __delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> __leave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> __manage_participants = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> __manage_repeats = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> __create_chat_message = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> __show_chat_messages = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments make the argument order irrelevant: show_chat_messages and
      // create_chat_message appear here in the opposite order to the name list, yet each still
      // lands on its own property.
      return com.obvolin.obvolin.fragment.ScheduledEventF.Acl(
        change_agenda = __change_agenda!!,
        change_any_rank = __change_any_rank!!,
        change_color = __change_color!!,
        change_created_in = __change_created_in!!,
        change_location = __change_location!!,
        change_name = __change_name!!,
        change_reminder = __change_reminder!!,
        change_time = __change_time!!,
        change_workspace = __change_workspace!!,
        delete = __delete!!,
        leave = __leave!!,
        manage_participants = __manage_participants!!,
        manage_repeats = __manage_repeats!!,
        show_chat_messages = __show_chat_messages!!,
        create_chat_message = __create_chat_message!!
      )
    }

    /**
     * Writes every flag in RESPONSE_NAMES order, ending with show_chat_messages, so written output
     * reads back through the same indices.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Acl,
    ) {
      writer.name("change_agenda")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_agenda)

      writer.name("change_any_rank")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_any_rank)

      writer.name("change_color")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_color)

      writer.name("change_created_in")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_created_in)

      writer.name("change_location")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_location)

      writer.name("change_name")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_name)

      writer.name("change_reminder")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_reminder)

      writer.name("change_time")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_time)

      writer.name("change_workspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_workspace)

      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)

      writer.name("leave")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.leave)

      writer.name("manage_participants")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_participants)

      writer.name("manage_repeats")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_repeats)

      writer.name("create_chat_message")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_chat_message)

      writer.name("show_chat_messages")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.show_chat_messages)
    }
  }

  /**
   * @return [com.obvolin.obvolin.fragment.ScheduledEventF.Organizer]
   */
  object Organizer : Adapter<com.obvolin.obvolin.fragment.ScheduledEventF.Organizer> {
    /**
     * Works like User but produces the Organizer class. It rereads the buffered organizer object
     * as a UserF.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ScheduledEventF.Organizer {
      // Goes back to the first key so the UserF adapter reads the organizer from its start. This
      // depends on the obj(true) wrapper used for "organizer" in the event adapter.
      reader.rewind()
      val userF =
          UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.ScheduledEventF.Organizer(
          userF = userF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ScheduledEventF.Organizer,
    ) {
      // Writes the organizer's UserF fields into the object opened by the caller's obj(true)
      // wrapper, with no separate userF key.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }
}
