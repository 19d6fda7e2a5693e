/*
 * Converts the NoteF fragment between its data classes and Apollo's streaming JSON reader and
 * writer. The NoteF adapter reads keys by their index in RESPONSE_NAMES into nullable locals and
 * builds the result at the end. Nested objects go to the sibling Author, Editor, Workspace,
 * Project and Team adapters, each wrapped with obj() and, where the field may be null, nullable().
 * Author and Editor each hold a UserF fragment, so they rewind the reader and pass the whole
 * object to UserFImpl_ResponseAdapter. toJson writes the same keys in the same order as the
 * reading side.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object NoteFImpl_ResponseAdapter {
  object NoteF : Adapter<com.obvolin.obvolin.fragment.NoteF> {
    /**
     * Order matters because selectName returns the position of the matched key in this list, and
     * the when branches in fromJson switch on those positions; for example, a "content" key yields
     * 2. Reordering the list without changing the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "content", "author", "editor",
        "createdAt", "updatedAt", "archivedAt", "deletedAt", "workspace", "project", "team")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF {
      // Every field starts as null so that a key missing from the response can be detected when
      // the result is built.
      var __id: String? = null
      var __title: String? = null
      var __content: String? = null
      var __author: com.obvolin.obvolin.fragment.NoteF.Author? = null
      var __editor: com.obvolin.obvolin.fragment.NoteF.Editor? = null
      var __createdAt: Any? = null
      var __updatedAt: Any? = null
      var __archivedAt: Any? = null
      var __deletedAt: Any? = null
      var __workspace: com.obvolin.obvolin.fragment.NoteF.Workspace? = null
      var __project: com.obvolin.obvolin.fragment.NoteF.Project? = null
      var __team: com.obvolin.obvolin.fragment.NoteF.Team? = null
      // Each pass consumes one matched key and its value. The else branch ends the loop once
      // selectName returns an index outside 0..11.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __content = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the author object, which lets Author.fromJson rewind and read it
          // again from its first field.
          3 -> __author = Author.obj(true).fromJson(reader, customScalarAdapters)
          4 -> __editor = Editor.obj(true).fromJson(reader, customScalarAdapters)
          5 -> __createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> __updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // archivedAt and deletedAt go through NullableAnyAdapter, so a JSON null is accepted and
          // kept. createdAt and updatedAt use AnyAdapter and are forced to be non-null later.
          7 -> __archivedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          8 -> __deletedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> __workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          // A JSON null for project or team yields null through nullable() and is never handed to
          // the Project or Team adapter.
          10 -> __project = Project.obj().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> __team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If any required key (id, title, content, author, editor, createdAt, updatedAt or
      // workspace) was absent, its !! throws a NullPointerException. The four optional fields are
      // passed on as null.
      return com.obvolin.obvolin.fragment.NoteF(
        id = __id!!,
        title = __title!!,
        content = __content!!,
        author = __author!!,
        editor = __editor!!,
        createdAt = __createdAt!!,
        updatedAt = __updatedAt!!,
        archivedAt = __archivedAt,
        deletedAt = __deletedAt,
        workspace = __workspace!!,
        project = __project,
        team = __team
      )
    }

    /**
     * Only name and value pairs are written here; the opening and closing of the enclosing object
     * are not.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("author")
      // Author and Editor are buffered on the writing side as well. Their adapters write the UserF
      // fields straight into the nested object.
      Author.obj(true).toJson(writer, customScalarAdapters, value.author)
      writer.name("editor")
      Editor.obj(true).toJson(writer, customScalarAdapters, value.editor)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("archivedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.archivedAt)
      writer.name("deletedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
      writer.name("team")
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
    }
  }

  /**
   * The author object carries only a UserF fragment, so this adapter reads and writes the whole
   * object through the UserF adapter.
   */
  object Author : Adapter<com.obvolin.obvolin.fragment.NoteF.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF.Author {
      // The rewind moves back to the object's first field so that UserF can read every key itself.
      // This depends on the buffered reader that obj(true) supplies at the call site.
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.NoteF.Author(
        userF = userF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF.Author
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  /**
   * Works the same way as Author: the editor object is treated entirely as a UserF fragment.
   */
  object Editor : Adapter<com.obvolin.obvolin.fragment.NoteF.Editor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF.Editor {
      // As in Author, the rewind needs the buffered reader from obj(true) so that UserF can read
      // the object from its start.
      reader.rewind()
      val userF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.NoteF.Editor(
        userF = userF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF.Editor
    ) {
      UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
    }
  }

  object Workspace : Adapter<com.obvolin.obvolin.fragment.NoteF.Workspace> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads only "id". A workspace object without it fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF.Workspace {
      var __id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.NoteF.Workspace(
        id = __id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF.Workspace
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Project is reached only when the project field is not null; once it is present, both id and
   * name are required.
   */
  object Project : Adapter<com.obvolin.obvolin.fragment.NoteF.Project> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF.Project {
      var __id: String? = null
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.NoteF.Project(
        id = __id!!,
        name = __name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF.Project
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Follows the same pattern as Project: the field may be null, but a present team needs both id
   * and name.
   */
  object Team : Adapter<com.obvolin.obvolin.fragment.NoteF.Team> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.NoteF.Team {
      var __id: String? = null
      var __name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.NoteF.Team(
        id = __id!!,
        name = __name!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.NoteF.Team
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
