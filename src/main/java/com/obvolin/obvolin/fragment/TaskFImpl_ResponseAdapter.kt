/*
 * Converts the TaskF fragment between JSON and its Kotlin model in both directions, with one
 * adapter object per selection shape. Each field-reading fromJson walks the keys of the current
 * JSON object through selectName, keeps matched values in local nullable variables, then builds
 * the model and forces required fields with !!. Each toJson writes the same keys back in one fixed
 * order. Nested objects go through obj(), which supplies the object's begin and end tokens, while
 * list() and nullable() handle arrays and JSON null. Six adapters (StatusV2, Subtask, Timeblock,
 * Attachment, Assignee, Tag) own no keys: they rewind the reader and hand the whole object to
 * another fragment's adapter, so their callers pass obj(true) to buffer it.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.TaskStatus
import com.obvolin.obvolin.type.adapter.RecurrenceFrequencyType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.RecurrenceType_ResponseAdapter
import com.obvolin.obvolin.type.adapter.TaskStatus_ResponseAdapter

/**
 * Holds the TaskF adapter together with the adapters for its nested selections. TaskF refers to
 * every other object here directly, except User, which it reaches through Responsible.
 */
public object TaskFImpl_ResponseAdapter {
  /**
   * Reads and writes the fields of a single TaskF object but opens and closes no object itself.
   * fromJson calls selectName straight away, so the reader must already be inside the object, for
   * example through an obj() wrapper supplied by the caller.
   */
  public object TaskF : Adapter<com.obvolin.obvolin.fragment.TaskF> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches in fromJson key on. A new field must therefore be appended here and given a branch
     * with the matching number. Reordering the list without renumbering the branches would put
     * values into the wrong variables. The list holds 25 names, so the valid indices are 0 to 24.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "color", "status", "statusRank", "statusV2", "description", "startAt", "endAt", "dueDate", "responsible", "subtasks", "timeblocks", "attachments", "assignee", "tags", "recurrenceTemplateId", "type", "recurrenceRule", "workspace", "project", "team", "chatMessageCount", "attachmentCount", "acl")

    /**
     * Fills one local slot per key in whatever order the keys arrive, then builds the model once
     * the loop ends. If a key appears twice, the later value overwrites the earlier one, because
     * each branch simply assigns. A required key that never appears leaves its slot null, and the
     * !! in the constructor call then throws. Nothing is partially returned in that case.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF {
      // Every slot starts at null so that the code after the loop can tell an absent key from a
      // present one. Nullable model fields stay null both when the key is missing and when its
      // JSON value is null.
      var __id: String? = null
      var __title: String? = null
      var __color: String? = null
      var __status: TaskStatus? = null
      var __statusRank: Double? = null
      var __statusV2: com.obvolin.obvolin.fragment.TaskF.StatusV2? = null
      var __description: String? = null
      var __startAt: Any? = null
      var __endAt: Any? = null
      var __dueDate: com.obvolin.obvolin.fragment.TaskF.DueDate? = null
      var __responsible: List<com.obvolin.obvolin.fragment.TaskF.Responsible>? = null
      var __subtasks: List<com.obvolin.obvolin.fragment.TaskF.Subtask>? = null
      var __timeblocks: List<com.obvolin.obvolin.fragment.TaskF.Timeblock>? = null
      var __attachments: List<com.obvolin.obvolin.fragment.TaskF.Attachment>? = null
      var __assignee: com.obvolin.obvolin.fragment.TaskF.Assignee? = null
      var __tags: List<com.obvolin.obvolin.fragment.TaskF.Tag>? = null
      var __recurrenceTemplateId: String? = null
      var __type: RecurrenceType? = null
      var __recurrenceRule: com.obvolin.obvolin.fragment.TaskF.RecurrenceRule? = null
      var __workspace: com.obvolin.obvolin.fragment.TaskF.Workspace? = null
      var __project: com.obvolin.obvolin.fragment.TaskF.Project? = null
      var __team: com.obvolin.obvolin.fragment.TaskF.Team? = null
      var __chatMessageCount: Double? = null
      var __attachmentCount: Double? = null
      var __acl: com.obvolin.obvolin.fragment.TaskF.Acl? = null
      // The loop has no exit condition of its own. It ends only when selectName yields a value
      // outside 0 to 24, which reaches the else branch and breaks.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: for {"title":"a","id":"t1"}, selectName first returns 1 and stores "a" in
          // __title, then returns 0 and stores "t1" in __id. The order of branches does not have
          // to match the order of the input.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __color = StringAdapter.fromJson(reader, customScalarAdapters)
          // Turning the JSON status value into the TaskStatus type is left entirely to
          // TaskStatus_ResponseAdapter. The same holds for type, which goes through
          // RecurrenceType_ResponseAdapter.
          3 -> __status = TaskStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> __statusRank = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // The true argument makes obj buffer the statusV2 object. StatusV2.fromJson needs that
          // because it calls rewind before handing the object to the TaskStatusF adapter.
          5 -> __statusV2 = StatusV2.obj(true).fromJson(reader, customScalarAdapters)
          // Unlike id, title and color, description may be JSON null. It is read with the nullable
          // string adapter and is not forced with !! later.
          6 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // startAt and endAt are kept as Any?, exactly as NullableAnyAdapter produces them. No
          // date parsing happens in this code.
          7 -> __startAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> __endAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // nullable() checks for JSON null before entering the object, so a null dueDate yields
          // null. Without that wrapper, DueDate.obj() would require an object to be present.
          9 -> __dueDate = DueDate.obj().nullable().fromJson(reader, customScalarAdapters)
          // Responsible is wrapped with obj() without buffering, because its adapter reads its own
          // keys and never rewinds. The list and each of its elements are non-null here.
          10 -> __responsible = Responsible.obj().list().fromJson(reader, customScalarAdapters)
          // Subtasks, timeblocks, attachments and tags are all read with buffered elements. Each
          // element's adapter rewinds, so every element must be buffered on its own.
          11 -> __subtasks = Subtask.obj(true).list().fromJson(reader, customScalarAdapters)
          12 -> __timeblocks = Timeblock.obj(true).list().fromJson(reader, customScalarAdapters)
          13 -> __attachments = Attachment.obj(true).list().fromJson(reader, customScalarAdapters)
          // assignee may be JSON null. When it is present it is still buffered, because the
          // Assignee adapter rewinds to pass the object on to UserF.
          14 -> __assignee = Assignee.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> __tags = Tag.obj(true).list().fromJson(reader, customScalarAdapters)
          16 -> __recurrenceTemplateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> __type = RecurrenceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          18 -> __recurrenceRule = RecurrenceRule.obj().nullable().fromJson(reader, customScalarAdapters)
          // workspace has no nullable() wrapper, so a JSON null here is not accepted the way it is
          // for project or team.
          19 -> __workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          20 -> __project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> __team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both counts are typed Double. A JSON value of 3 is therefore stored as 3.0, and toJson
          // later writes it back as a double.
          22 -> __chatMessageCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          23 -> __attachmentCount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          24 -> __acl = Acl.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! turns a missing required key into a NullPointerException. For example, a task
      // object without "acl" still has all its other fields read, then fails here when the model
      // is built.
      return com.obvolin.obvolin.fragment.TaskF(
        id = __id!!,
        title = __title!!,
        color = __color!!,
        status = __status!!,
        statusRank = __statusRank!!,
        statusV2 = __statusV2!!,
        description = __description,
        startAt = __startAt,
        endAt = __endAt,
        dueDate = __dueDate,
        responsible = __responsible!!,
        subtasks = __subtasks!!,
        timeblocks = __timeblocks!!,
        attachments = __attachments!!,
        assignee = __assignee,
        tags = __tags!!,
        recurrenceTemplateId = __recurrenceTemplateId,
        type = __type!!,
        recurrenceRule = __recurrenceRule,
        workspace = __workspace!!,
        project = __project,
        team = __team,
        chatMessageCount = __chatMessageCount!!,
        attachmentCount = __attachmentCount!!,
        acl = __acl!!
      )
    }

    /**
     * Writes every key in the same order as RESPONSE_NAMES, regardless of the order in which the
     * keys were read. Null values are written as JSON null rather than left out. The enclosing
     * object tokens come from whoever wraps this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("status")
      TaskStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("statusRank")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.statusRank)
      writer.name("statusV2")
      // The same adapter chain as in fromJson is used here. This keeps the written statusV2 object
      // in the shape the parser expects when it reads the object back.
      StatusV2.obj(true).toJson(writer, customScalarAdapters, value.statusV2)
      writer.name("description")
      // A null description is written as an explicit null, so the key is present in every output
      // object.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startAt")
      // startAt and endAt are written back through NullableAnyAdapter, as whatever value the model
      // holds.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startAt)
      writer.name("endAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.endAt)
      writer.name("dueDate")
      // nullable() writes JSON null for a missing due date instead of calling into DueDate.toJson.
      DueDate.obj().nullable().toJson(writer, customScalarAdapters, value.dueDate)
      writer.name("responsible")
      // Each responsible entry is written as its own object containing id and user.
      Responsible.obj().list().toJson(writer, customScalarAdapters, value.responsible)
      writer.name("subtasks")
      Subtask.obj(true).list().toJson(writer, customScalarAdapters, value.subtasks)
      writer.name("timeblocks")
      Timeblock.obj(true).list().toJson(writer, customScalarAdapters, value.timeblocks)
      writer.name("attachments")
      Attachment.obj(true).list().toJson(writer, customScalarAdapters, value.attachments)
      writer.name("assignee")
      Assignee.obj(true).nullable().toJson(writer, customScalarAdapters, value.assignee)
      writer.name("tags")
      Tag.obj(true).list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("recurrenceTemplateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recurrenceTemplateId)
      writer.name("type")
      RecurrenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("recurrenceRule")
      RecurrenceRule.obj().nullable().toJson(writer, customScalarAdapters, value.recurrenceRule)
      writer.name("workspace")
      // workspace is written without a null wrapper, which matches its non-null type in the model.
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("chatMessageCount")
      // The counts are written as doubles, the same type fromJson produced for them.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.chatMessageCount)
      writer.name("attachmentCount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.attachmentCount)
      writer.name("acl")
      // acl comes last, matching its index 24 in RESPONSE_NAMES.
      Acl.obj().toJson(writer, customScalarAdapters, value.acl)
    }
  }

  /**
   * Has no keys of its own. The statusV2 object is read and written entirely by the TaskStatusF
   * adapter, and this type only wraps the result.
   */
  public object StatusV2 : Adapter<com.obvolin.obvolin.fragment.TaskF.StatusV2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.StatusV2 {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // Rewinding works only on a buffered object, which is why TaskF uses StatusV2.obj(true) in
      // both directions.
      val taskStatusF = TaskStatusFImpl_ResponseAdapter.TaskStatusF.fromJson(reader, customScalarAdapters)

      // The wrapper holds the parsed fragment in a single property.
      return com.obvolin.obvolin.fragment.TaskF.StatusV2(
        taskStatusF = taskStatusF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.StatusV2) {
      // Writes no name and no object tokens. The obj() wrapper in TaskF opens the object, and
      // TaskStatusF writes its own keys straight into it.
      TaskStatusFImpl_ResponseAdapter.TaskStatusF.toJson(writer, customScalarAdapters, value.taskStatusF)
    }
  }

  /**
   * Reads a due date object with exactly two required keys.
   */
  public object DueDate : Adapter<com.obvolin.obvolin.fragment.TaskF.DueDate> {
    /**
     * Index 0 is dateOnly and index 1 is value, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("dateOnly", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.DueDate {
      var __dateOnly: Boolean? = null
      var __value: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // dateOnly is read as a non-null boolean. It is kept beside value exactly as it appears
          // in the JSON object.
          0 -> __dateOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // value is kept as whatever AnyAdapter produces. It is required: if the key is missing,
          // the !! below throws.
          1 -> __value = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are forced with !!, so a due date object lacking either key fails to parse.
      return com.obvolin.obvolin.fragment.TaskF.DueDate(
        dateOnly = __dateOnly!!,
        value = __value!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.DueDate) {
      // Writes dateOnly before value, the same order as RESPONSE_NAMES.
      writer.name("dateOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
      writer.name("value")
      AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one element of the responsible list: a required id and an optional user.
   */
  public object Responsible : Adapter<com.obvolin.obvolin.fragment.TaskF.Responsible> {
    /**
     * Index 0 is id and index 1 is user.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Responsible {
      var __id: String? = null
      var __user: com.obvolin.obvolin.fragment.TaskF.User? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // user may be JSON null. When present, it is read by the User adapter below with an
          // unbuffered obj().
          1 -> __user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is forced. A missing or null user leaves user as null.
      return com.obvolin.obvolin.fragment.TaskF.Responsible(
        id = __id!!,
        user = __user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Responsible) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("user")
      // A null user is written as JSON null through the nullable() wrapper.
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Reads the four keys of a responsible entry's user. This is separate from Assignee, which goes
   * through the UserF fragment adapter instead.
   */
  public object User : Adapter<com.obvolin.obvolin.fragment.TaskF.User> {
    /**
     * Indices 0 to 3 correspond to id, avatar, fullName and email.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "avatar", "fullName", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.User {
      var __id: String? = null
      var __avatar: String? = null
      var __fullName: String? = null
      var __email: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // avatar and fullName may be null, while id and email are read as non-null strings.
          1 -> __avatar = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and email are forced with !!. The two optional strings stay null when they are absent.
      return com.obvolin.obvolin.fragment.TaskF.User(
        id = __id!!,
        avatar = __avatar,
        fullName = __fullName,
        email = __email!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.User) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatar")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  /**
   * Parses each subtask element by passing the whole buffered object to the SubtaskF adapter.
   */
  public object Subtask : Adapter<com.obvolin.obvolin.fragment.TaskF.Subtask> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Subtask {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // This works only because TaskF reads subtasks with Subtask.obj(true).
      val subtaskF = SubtaskFImpl_ResponseAdapter.SubtaskF.fromJson(reader, customScalarAdapters)

      return com.obvolin.obvolin.fragment.TaskF.Subtask(
        subtaskF = subtaskF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Subtask) {
      // Writes nothing itself. SubtaskF writes its keys into the object that the enclosing obj()
      // opened.
      SubtaskFImpl_ResponseAdapter.SubtaskF.toJson(writer, customScalarAdapters, value.subtaskF)
    }
  }

  /**
   * Parses each timeblock element through the TimeblockF adapter, after rewinding to the start of
   * the object.
   */
  public object Timeblock : Adapter<com.obvolin.obvolin.fragment.TaskF.Timeblock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Timeblock {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // Depends on the buffering that Timeblock.obj(true) in TaskF provides.
      val timeblockF = TimeblockFImpl_ResponseAdapter.TimeblockF.fromJson(reader, customScalarAdapters)

      return com.obvolin.obvolin.fragment.TaskF.Timeblock(
        timeblockF = timeblockF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Timeblock) {
      // The object tokens around these keys come from the list element's obj() wrapper.
      TimeblockFImpl_ResponseAdapter.TimeblockF.toJson(writer, customScalarAdapters, value.timeblockF)
    }
  }

  /**
   * Parses each attachment element through the AttachmentF adapter.
   */
  public object Attachment : Adapter<com.obvolin.obvolin.fragment.TaskF.Attachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Attachment {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // Depends on Attachment.obj(true) in TaskF having buffered the element.
      val attachmentF = AttachmentFImpl_ResponseAdapter.AttachmentF.fromJson(reader, customScalarAdapters)

      return com.obvolin.obvolin.fragment.TaskF.Attachment(
        attachmentF = attachmentF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Attachment) {
      // Writes the fragment's keys into the element object that obj() opened.
      AttachmentFImpl_ResponseAdapter.AttachmentF.toJson(writer, customScalarAdapters, value.attachmentF)
    }
  }

  /**
   * Parses the assignee object through the UserF adapter. This differs from the User adapter in
   * this file, which reads its four keys directly.
   */
  public object Assignee : Adapter<com.obvolin.obvolin.fragment.TaskF.Assignee> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Assignee {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // The rewind above requires the buffering that Assignee.obj(true) supplies. A null assignee
      // never reaches this method, because nullable() handles null first.
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)

      return com.obvolin.obvolin.fragment.TaskF.Assignee(
        userF = userF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Assignee) {
      // Writes the UserF keys into the assignee object that the nullable obj() wrapper opened.
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  /**
   * Parses each tag element through the TagF adapter.
   */
  public object Tag : Adapter<com.obvolin.obvolin.fragment.TaskF.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Tag {
      // The fragment reads the whole object again from its start
      reader.rewind()
      // Depends on Tag.obj(true) in TaskF having buffered the element.
      val tagF = TagFImpl_ResponseAdapter.TagF.fromJson(reader, customScalarAdapters)

      return com.obvolin.obvolin.fragment.TaskF.Tag(
        tagF = tagF
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Tag) {
      // Writes the tag's fragment keys into the element object that the list wrapper opened.
      TagFImpl_ResponseAdapter.TagF.toJson(writer, customScalarAdapters, value.tagF)
    }
  }

  /**
   * Reads a recurrence rule object. Only dueDateShift is optional.
   */
  public object RecurrenceRule : Adapter<com.obvolin.obvolin.fragment.TaskF.RecurrenceRule> {
    /**
     * Indices 0 to 3 correspond to frequency, dueDateShift, rrule and rruleText.
     */
    public val RESPONSE_NAMES: List<String> = listOf("frequency", "dueDateShift", "rrule", "rruleText")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.RecurrenceRule {
      var __frequency: RecurrenceFrequencyType? = null
      var __dueDateShift: Double? = null
      var __rrule: String? = null
      var __rruleText: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Converting the frequency value into RecurrenceFrequencyType is left to its own enum
          // adapter.
          0 -> __frequency = RecurrenceFrequencyType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // dueDateShift may be JSON null and is read as a nullable double.
          1 -> __dueDateShift = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // rrule and rruleText are both kept as plain strings. Nothing here parses or checks the
          // rule text.
          2 -> __rrule = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __rruleText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // frequency, rrule and rruleText are forced with !!. dueDateShift stays null when it is
      // absent.
      return com.obvolin.obvolin.fragment.TaskF.RecurrenceRule(
        frequency = __frequency!!,
        dueDateShift = __dueDateShift,
        rrule = __rrule!!,
        rruleText = __rruleText!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.RecurrenceRule) {
      writer.name("frequency")
      RecurrenceFrequencyType_ResponseAdapter.toJson(writer, customScalarAdapters, value.frequency)
      writer.name("dueDateShift")
      // A null dueDateShift is written as JSON null, so the key is always present in the output.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.dueDateShift)
      writer.name("rrule")
      StringAdapter.toJson(writer, customScalarAdapters, value.rrule)
      writer.name("rruleText")
      StringAdapter.toJson(writer, customScalarAdapters, value.rruleText)
    }
  }

  /**
   * Reads a workspace object containing only its required id.
   */
  public object Workspace : Adapter<com.obvolin.obvolin.fragment.TaskF.Workspace> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Workspace {
      var __id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Any name other than id reaches the else branch and ends the loop.
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A workspace object without id throws at the !!.
      return com.obvolin.obvolin.fragment.TaskF.Workspace(
        id = __id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Workspace) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads a project with a required id and name. Because TaskF wraps it in nullable(), a JSON null
   * project never reaches this adapter.
   */
  public object Project : Adapter<com.obvolin.obvolin.fragment.TaskF.Project> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Project {
      var __id: String? = null
      var __name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are forced, so a project object missing either key fails to parse.
      return com.obvolin.obvolin.fragment.TaskF.Project(
        id = __id!!,
        name = __name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Project) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Has the same two keys as Project but builds its own TaskF.Team model.
   */
  public object Team : Adapter<com.obvolin.obvolin.fragment.TaskF.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Team {
      var __id: String? = null
      var __name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and name are required, just as in Project.
      return com.obvolin.obvolin.fragment.TaskF.Team(
        id = __id!!,
        name = __name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Team) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the permission flags for the task as 19 required booleans.
   */
  public object Acl : Adapter<com.obvolin.obvolin.fragment.TaskF.Acl> {
    /**
     * The snake_case names are kept exactly as in the JSON and the model. Their positions 0 to 18
     * must stay aligned with the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("change_any_rank", "change_assignee", "change_color", "change_created_in", "change_description", "change_due_date", "change_name", "change_status", "change_timeblock_assignee", "change_timeblock_date", "change_timeblock_estimated", "change_timeblock_status", "change_workspace", "comment", "create_timeblock", "delete", "manage_repeats", "create_chat_message", "show_chat_messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TaskF.Acl {
      var __change_any_rank: Boolean? = null
      var __change_assignee: Boolean? = null
      var __change_color: Boolean? = null
      var __change_created_in: Boolean? = null
      var __change_description: Boolean? = null
      var __change_due_date: Boolean? = null
      var __change_name: Boolean? = null
      var __change_status: Boolean? = null
      var __change_timeblock_assignee: Boolean? = null
      var __change_timeblock_date: Boolean? = null
      var __change_timeblock_estimated: Boolean? = null
      var __change_timeblock_status: Boolean? = null
      var __change_workspace: Boolean? = null
      var __comment: Boolean? = null
      var __create_timeblock: Boolean? = null
      var __delete: Boolean? = null
      var __manage_repeats: Boolean? = null
      var __create_chat_message: Boolean? = null
      var __show_chat_messages: Boolean? = null
      // Each branch stores one flag. The loop ends once selectName returns a value outside 0 to
      // 18.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __change_any_rank = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __change_assignee = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __change_color = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> __change_created_in = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __change_description = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __change_due_date = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __change_name = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> __change_status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> __change_timeblock_assignee = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> __change_timeblock_date = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> __change_timeblock_estimated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> __change_timeblock_status = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> __change_workspace = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> __comment = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> __create_timeblock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> __delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> __manage_repeats = BooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> __create_chat_message = BooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> __show_chat_messages = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every flag is forced with !!, so an acl object missing any one of the 19 keys fails to
      // parse as a whole.
      return com.obvolin.obvolin.fragment.TaskF.Acl(
        change_any_rank = __change_any_rank!!,
        change_assignee = __change_assignee!!,
        change_color = __change_color!!,
        change_created_in = __change_created_in!!,
        change_description = __change_description!!,
        change_due_date = __change_due_date!!,
        change_name = __change_name!!,
        change_status = __change_status!!,
        change_timeblock_assignee = __change_timeblock_assignee!!,
        change_timeblock_date = __change_timeblock_date!!,
        change_timeblock_estimated = __change_timeblock_estimated!!,
        change_timeblock_status = __change_timeblock_status!!,
        change_workspace = __change_workspace!!,
        comment = __comment!!,
        create_timeblock = __create_timeblock!!,
        delete = __delete!!,
        manage_repeats = __manage_repeats!!,
        create_chat_message = __create_chat_message!!,
        show_chat_messages = __show_chat_messages!!
      )
    }

    /**
     * Writes the 19 flags in list order. It relies on the obj() wrapper in TaskF for the
     * surrounding object tokens.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.obvolin.obvolin.fragment.TaskF.Acl) {
      writer.name("change_any_rank")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_any_rank)
      writer.name("change_assignee")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_assignee)
      writer.name("change_color")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_color)
      writer.name("change_created_in")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_created_in)
      writer.name("change_description")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_description)
      writer.name("change_due_date")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_due_date)
      writer.name("change_name")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_name)
      writer.name("change_status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_status)
      writer.name("change_timeblock_assignee")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_timeblock_assignee)
      writer.name("change_timeblock_date")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_timeblock_date)
      writer.name("change_timeblock_estimated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_timeblock_estimated)
      writer.name("change_timeblock_status")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_timeblock_status)
      writer.name("change_workspace")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_workspace)
      writer.name("comment")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.comment)
      writer.name("create_timeblock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_timeblock)
      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)
      writer.name("manage_repeats")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_repeats)
      writer.name("create_chat_message")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_chat_message)
      writer.name("show_chat_messages")
      // The last flag written is show_chat_messages, index 18 in RESPONSE_NAMES.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.show_chat_messages)
    }
  }
}
