/*
 * Converts a project fragment between its JSON response form and typed Kotlin values, in both
 * directions. The ProjectF adapter reads the top-level fields and hands each nested object to a
 * sibling adapter. Settings, Workspace and Acl parse their own fields, while ColorType and
 * TaskStatus rewind and pass each whole object to other fragment adapters. Each fromJson collects
 * fields into nullable locals in whatever order they arrive, then builds the result, failing on
 * any required field left null. Each toJson writes the same field names back in a fixed order, so
 * output order does not depend on input order.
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
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.adapter.BoardViewState_ResponseAdapter

@kotlin.Suppress("REDUNDANT_PROJECTION", "RESERVED_MEMBER_INSIDE_INLINE_CLASS")
public object ProjectFImpl_ResponseAdapter {
  /**
   * Reads and writes the root of the fragment. Nested object fields go through obj(), which
   * handles the surrounding braces, so the nested adapters only deal with field names and values.
   */
  public object ProjectF : Adapter<com.obvolin.obvolin.fragment.ProjectF> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order. For example, a "workspace" key yields 5 and fills _workspace.
     * Reordering or inserting names here means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "dueDate", "initRankPosition",
        "settings", "workspace", "boardViewState", "shared", "acl", "taskStatuses")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF {
      var _id: String? = null
      var _name: String? = null
      var _dueDate: Any? = null
      var _initRankPosition: Double? = null
      var _settings: com.obvolin.obvolin.fragment.ProjectF.Settings? = null
      var _workspace: com.obvolin.obvolin.fragment.ProjectF.Workspace? = null
      var _boardViewState: BoardViewState? = null
      var _shared: Boolean? = null
      var _acl: com.obvolin.obvolin.fragment.ProjectF.Acl? = null
      var _taskStatuses: List<com.obvolin.obvolin.fragment.ProjectF.TaskStatus>? = null
      // Keys may arrive in any order. Each matched key overwrites its local, so a repeated key
      // keeps its last value. The loop ends only when selectName returns an index that falls to
      // the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // dueDate is the only field here read through a nullable adapter, so a JSON null is
          // accepted and kept as null. Its value stays untyped as Any?.
          2 -> _dueDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _initRankPosition = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _settings = Settings.obj().fromJson(reader, customScalarAdapters)
          5 -> _workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          6 -> _boardViewState = BoardViewState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _shared = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _acl = Acl.obj().fromJson(reader, customScalarAdapters)

          // The buffered form obj(true) wraps each list element so that TaskStatus.fromJson can
          // rewind to that element's start before delegating.
          9 -> _taskStatuses = TaskStatus.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Every field except dueDate is required. If its key was missing or held null, the matching
      // !! throws NullPointerException and no ProjectF is built.
      return com.obvolin.obvolin.fragment.ProjectF(
        id = _id!!,
        name = _name!!,
        dueDate = _dueDate,
        initRankPosition = _initRankPosition!!,
        settings = _settings!!,
        workspace = _workspace!!,
        boardViewState = _boardViewState!!,
        shared = _shared!!,
        acl = _acl!!,
        taskStatuses = _taskStatuses!!
      )
    }

    /**
     * Writes name/value pairs in the same order as RESPONSE_NAMES. This method writes no opening
     * or closing brace itself, so the caller must already have begun the enclosing object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("dueDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dueDate)

      writer.name("initRankPosition")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.initRankPosition)

      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)

      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)

      writer.name("boardViewState")
      // boardViewState is converted by its own type adapter, the same one fromJson uses, so
      // reading and writing stay symmetric.
      BoardViewState_ResponseAdapter.toJson(writer, customScalarAdapters, value.boardViewState)

      writer.name("shared")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.shared)

      writer.name("acl")
      Acl.obj().toJson(writer, customScalarAdapters, value.acl)

      writer.name("taskStatuses")
      // Uses the same buffered element adapter as fromJson, so each task status is written through
      // TaskStatusFImpl_ResponseAdapter.
      TaskStatus.obj(true).list().toJson(writer, customScalarAdapters, value.taskStatuses)
    }
  }

  /**
   * Parses the settings object. The two default colors may be absent or null, but colorTypes must
   * be present.
   */
  public object Settings : Adapter<com.obvolin.obvolin.fragment.ProjectF.Settings> {
    public val RESPONSE_NAMES: List<String> = listOf("defaultTaskColor", "defaultScheduledEventColor",
        "colorTypes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF.Settings {
      var _defaultTaskColor: String? = null
      var _defaultScheduledEventColor: String? = null
      // colorTypes holds wrapped fragment objects, not plain strings like the two color fields.
      var _colorTypes: List<com.obvolin.obvolin.fragment.ProjectF.ColorType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _defaultTaskColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _defaultScheduledEventColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each color type element is buffered so ColorType.fromJson can rewind into it, as with
          // taskStatuses in ProjectF.
          2 -> _colorTypes = ColorType.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An empty colorTypes list is accepted. Only a missing or null list makes the !! throw.
      return com.obvolin.obvolin.fragment.ProjectF.Settings(
        defaultTaskColor = _defaultTaskColor,
        defaultScheduledEventColor = _defaultScheduledEventColor,
        colorTypes = _colorTypes!!
      )
    }

    /**
     * The nullable adapters write a JSON null when a default color is null, so both keys are
     * always present in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF.Settings,
    ) {
      writer.name("defaultTaskColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultTaskColor)

      writer.name("defaultScheduledEventColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.defaultScheduledEventColor)

      writer.name("colorTypes")
      ColorType.obj(true).list().toJson(writer, customScalarAdapters, value.colorTypes)
    }
  }

  /**
   * Wraps a single ColorTypeF fragment. It reads no fields of its own and passes the whole element
   * to ColorTypeFImpl_ResponseAdapter.
   */
  public object ColorType : Adapter<com.obvolin.obvolin.fragment.ProjectF.ColorType> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF.ColorType {
      // The fragment is read from the start of the same buffered object
      reader.rewind()
      // After the rewind, the delegate sees all of the element's keys, regardless of how far the
      // reader had advanced.
      val colorTypeF = ColorTypeFImpl_ResponseAdapter.ColorTypeF.fromJson(reader,
          customScalarAdapters)

      return com.obvolin.obvolin.fragment.ProjectF.ColorType(
        colorTypeF = colorTypeF
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF.ColorType,
    ) {
      // Writes the fragment's fields straight into the current element, with no extra nested name,
      // mirroring how fromJson reads them.
      ColorTypeFImpl_ResponseAdapter.ColorTypeF.toJson(writer, customScalarAdapters, value.colorTypeF)
    }
  }

  /**
   * Only the workspace id is read. A missing or null id throws at the !!.
   */
  public object Workspace : Adapter<com.obvolin.obvolin.fragment.ProjectF.Workspace> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF.Workspace {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.obvolin.obvolin.fragment.ProjectF.Workspace(
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF.Workspace,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Like ColorType, this adapter holds just the TaskStatusF fragment and passes both reading and
   * writing to TaskStatusFImpl_ResponseAdapter.
   */
  public object TaskStatus : Adapter<com.obvolin.obvolin.fragment.ProjectF.TaskStatus> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF.TaskStatus {
      // The fragment is read from the start of the same buffered object
      reader.rewind()
      val taskStatusF = TaskStatusFImpl_ResponseAdapter.TaskStatusF.fromJson(reader,
          customScalarAdapters)

      return com.obvolin.obvolin.fragment.ProjectF.TaskStatus(
        taskStatusF = taskStatusF
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF.TaskStatus,
    ) {
      TaskStatusFImpl_ResponseAdapter.TaskStatusF.toJson(writer, customScalarAdapters,
          value.taskStatusF)
    }
  }

  /**
   * Reads the project's permission flags. All 14 are required Booleans, so a response missing any
   * one of them fails at construction.
   */
  public object Acl : Adapter<com.obvolin.obvolin.fragment.ProjectF.Acl> {
    /**
     * Index k here must match branch k in fromJson. For example, "delete" is index 8 and sets
     * _delete.
     */
    public val RESPONSE_NAMES: List<String> = listOf("change_color", "change_due_date",
        "change_name", "change_owner", "change_role", "change_settings", "create_event",
        "create_task", "delete", "invite_user", "leave", "manage_note", "read_settings",
        "remove_user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.ProjectF.Acl {
      var _change_color: Boolean? = null
      var _change_due_date: Boolean? = null
      var _change_name: Boolean? = null
      var _change_owner: Boolean? = null
      var _change_role: Boolean? = null
      var _change_settings: Boolean? = null
      var _create_event: Boolean? = null
      var _create_task: Boolean? = null
      var _delete: Boolean? = null
      var _invite_user: Boolean? = null
      var _leave: Boolean? = null
      var _manage_note: Boolean? = null
      var _read_settings: Boolean? = null
      var _remove_user: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _change_color = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _change_due_date = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _change_name = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _change_owner = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _change_role = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _change_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _create_event = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _create_task = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _invite_user = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _leave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _manage_note = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _read_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _remove_user = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws if its flag was missing or JSON null, since no flag falls back to false.
      return com.obvolin.obvolin.fragment.ProjectF.Acl(
        change_color = _change_color!!,
        change_due_date = _change_due_date!!,
        change_name = _change_name!!,
        change_owner = _change_owner!!,
        change_role = _change_role!!,
        change_settings = _change_settings!!,
        create_event = _create_event!!,
        create_task = _create_task!!,
        delete = _delete!!,
        invite_user = _invite_user!!,
        leave = _leave!!,
        manage_note = _manage_note!!,
        read_settings = _read_settings!!,
        remove_user = _remove_user!!
      )
    }

    /**
     * Writes all 14 flags in the order of RESPONSE_NAMES, whatever order they were read in.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.ProjectF.Acl,
    ) {
      writer.name("change_color")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_color)

      writer.name("change_due_date")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_due_date)

      writer.name("change_name")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_name)

      writer.name("change_owner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_owner)

      writer.name("change_role")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_role)

      writer.name("change_settings")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_settings)

      writer.name("create_event")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_event)

      writer.name("create_task")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.create_task)

      writer.name("delete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.delete)

      writer.name("invite_user")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.invite_user)

      writer.name("leave")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.leave)

      writer.name("manage_note")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.manage_note)

      writer.name("read_settings")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.read_settings)

      writer.name("remove_user")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.remove_user)
    }
  }
}
