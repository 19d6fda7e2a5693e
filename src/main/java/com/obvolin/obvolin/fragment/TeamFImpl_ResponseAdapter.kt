/*
 * Converts the team fragment between JSON and its Kotlin model in both directions, with one
 * adapter object per nested shape. Reading starts in TeamF.fromJson. It walks the top-level fields
 * and passes the nested objects to the Workspace, Settings and Acl adapters, and each element of
 * the taskStatuses array to TaskStatus; Settings does the same for colorTypes through ColorType.
 * Each adapter reads or writes only field names and values, while the obj() wrapper around it
 * opens and closes the surrounding JSON object, so the adapters are used through obj(). ColorType
 * and TaskStatus rewind the reader and delegate to other fragment adapters, which depends on the
 * buffered reader that obj(true) gives them.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Holds no state, and each nested object is a stateless singleton, so the same adapter instances
 * can be shared across every parse.
 */
object TeamFImpl_ResponseAdapter {
  object TeamF : Adapter<com.obvolin.obvolin.fragment.TeamF> {
    /**
     * Each name's position in this list is the index that selectName returns and the when branches
     * in fromJson match on, so reordering or inserting a name without renumbering those branches
     * puts values into the wrong variables; for example "acl", at index 5, lands in the acl
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "initRankPosition",
      "workspace",
      "settings",
      "acl",
      "taskStatuses"
    )

    /**
     * Every field starts as null and is filled when its name is read, so the JSON fields may
     * arrive in any order; a name that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF {
      var id: String? = null
      var name: String? = null
      var initRankPosition: Double? = null
      var workspace: com.obvolin.obvolin.fragment.TeamF.Workspace? = null
      var settings: com.obvolin.obvolin.fragment.TeamF.Settings? = null
      var acl: com.obvolin.obvolin.fragment.TeamF.Acl? = null
      var taskStatuses: List<com.obvolin.obvolin.fragment.TeamF.TaskStatus>? = null
      // The loop ends on the first selectName result that is not one of the indices 0 to 6, and by
      // then every field is expected to have been set.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> initRankPosition = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          4 -> settings = Settings.obj().fromJson(reader, customScalarAdapters)
          5 -> acl = Acl.obj().fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object reader for each element so that TaskStatus can
          // rewind to that element's start, and list() applies it to each array entry; an empty
          // array gives an empty list, which still passes the null check below.
          6 -> taskStatuses = TaskStatus.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A field that was never read is still null here, so its !! throws NullPointerException
      // instead of producing a partly filled model.
      return com.obvolin.obvolin.fragment.TeamF(
        id = id!!,
        name = name!!,
        initRankPosition = initRankPosition!!,
        workspace = workspace!!,
        settings = settings!!,
        acl = acl!!,
        taskStatuses = taskStatuses!!
      )
    }

    /**
     * Writes only name and value pairs, in the same order as RESPONSE_NAMES; the start and end of
     * the enclosing object come from the caller or the obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("initRankPosition")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.initRankPosition)
      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
      writer.name("settings")
      Settings.obj().toJson(writer, customScalarAdapters, value.settings)
      writer.name("acl")
      Acl.obj().toJson(writer, customScalarAdapters, value.acl)
      writer.name("taskStatuses")
      // Uses the same obj(true).list() chain as fromJson, so the array that is written can be read
      // back the same way.
      TaskStatus.obj(true).list().toJson(writer, customScalarAdapters, value.taskStatuses)
    }
  }

  /**
   * Adapter for the one-field workspace object; reading throws NullPointerException when id is
   * absent.
   */
  object Workspace : Adapter<com.obvolin.obvolin.fragment.TeamF.Workspace> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF.Workspace {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.TeamF.Workspace(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF.Workspace
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Settings : Adapter<com.obvolin.obvolin.fragment.TeamF.Settings> {
    val RESPONSE_NAMES: List<String> = listOf(
      "defaultTaskColor",
      "defaultScheduledEventColor",
      "colorTypes"
    )

    /**
     * The two colors are read as plain strings, and no format check is made on them here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF.Settings {
      var defaultTaskColor: String? = null
      var defaultScheduledEventColor: String? = null
      var colorTypes: List<com.obvolin.obvolin.fragment.TeamF.ColorType>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> defaultTaskColor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultScheduledEventColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same buffered object per element as taskStatuses, which ColorType needs
          // because it rewinds the reader.
          2 -> colorTypes = ColorType.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.TeamF.Settings(
        defaultTaskColor = defaultTaskColor!!,
        defaultScheduledEventColor = defaultScheduledEventColor!!,
        colorTypes = colorTypes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF.Settings
    ) {
      writer.name("defaultTaskColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultTaskColor)
      writer.name("defaultScheduledEventColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultScheduledEventColor)
      writer.name("colorTypes")
      ColorType.obj(true).list().toJson(writer, customScalarAdapters, value.colorTypes)
    }
  }

  /**
   * Has no RESPONSE_NAMES of its own: the whole element goes to the colorTypeF fragment adapter,
   * and the result is wrapped in the model's colorTypeF property.
   */
  object ColorType : Adapter<com.obvolin.obvolin.fragment.TeamF.ColorType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF.ColorType {
      // Moves back to the start of the current object, which depends on the buffered reader from
      // obj(true), so the fragment adapter reads every field of the element from its beginning.
      reader.rewind()
      val colorTypeF = ColorTypeFImpl_ResponseAdapter.ColorTypeF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.TeamF.ColorType(
        colorTypeF = colorTypeF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF.ColorType
    ) {
      // Writes the fragment's fields straight into the current object, with no extra nesting
      // level, which matches how fromJson reads them from that same object.
      ColorTypeFImpl_ResponseAdapter.ColorTypeF.toJson(writer, customScalarAdapters, value.colorTypeF)
    }
  }

  object Acl : Adapter<com.obvolin.obvolin.fragment.TeamF.Acl> {
    /**
     * Positions 0 to 11 of these twelve permission names must match the when branches in fromJson,
     * and each name is matched exactly against a JSON key, underscores included.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "change_color",
      "change_name",
      "change_role",
      "change_settings",
      "create_event",
      "create_task",
      "delete",
      "invite_user",
      "leave",
      "manage_note",
      "read_settings",
      "remove_user"
    )

    /**
     * All twelve flags are required, because a missing flag makes its !! throw when the Acl is
     * built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF.Acl {
      var change_color: Boolean? = null
      var change_name: Boolean? = null
      var change_role: Boolean? = null
      var change_settings: Boolean? = null
      var create_event: Boolean? = null
      var create_task: Boolean? = null
      var delete: Boolean? = null
      var invite_user: Boolean? = null
      var leave: Boolean? = null
      var manage_note: Boolean? = null
      var read_settings: Boolean? = null
      var remove_user: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> change_color = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> change_name = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> change_role = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> change_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> create_event = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> create_task = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> delete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> invite_user = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> leave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> manage_note = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> read_settings = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> remove_user = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.TeamF.Acl(
        change_color = change_color!!,
        change_name = change_name!!,
        change_role = change_role!!,
        change_settings = change_settings!!,
        create_event = create_event!!,
        create_task = create_task!!,
        delete = delete!!,
        invite_user = invite_user!!,
        leave = leave!!,
        manage_note = manage_note!!,
        read_settings = read_settings!!,
        remove_user = remove_user!!
      )
    }

    /**
     * Emits the twelve flags in list order, under the same names that fromJson looks up.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF.Acl
    ) {
      writer.name("change_color")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_color)
      writer.name("change_name")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.change_name)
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

  /**
   * Delegates in the same way as ColorType, but to the taskStatusF fragment adapter, once for each
   * element of taskStatuses.
   */
  object TaskStatus : Adapter<com.obvolin.obvolin.fragment.TeamF.TaskStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.obvolin.obvolin.fragment.TeamF.TaskStatus {
      // Depends on the buffered element reader created by the obj(true) call in TeamF, as the
      // rewind in ColorType does.
      reader.rewind()
      val taskStatusF = TaskStatusFImpl_ResponseAdapter.TaskStatusF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.TeamF.TaskStatus(
        taskStatusF = taskStatusF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.obvolin.obvolin.fragment.TeamF.TaskStatus
    ) {
      // The element's fields are written inline into the object that the list's obj wrapper opens.
      TaskStatusFImpl_ResponseAdapter.TaskStatusF.toJson(writer, customScalarAdapters, value.taskStatusF)
    }
  }
}
