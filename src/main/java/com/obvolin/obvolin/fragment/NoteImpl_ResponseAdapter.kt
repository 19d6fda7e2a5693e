/*
 * Converts a note response between JSON and the typed Note fragment, in both directions. Each
 * nested object has its own adapter, and Note's fromJson and toJson hand each field to one of
 * them. Workspace, Project and Team read only an id and __typename. Author, Editor and Acl read
 * __typename, rewind the reader, and then pass the same JSON object to the User or NoteACL
 * fragment adapter, so their value combines two reads of one object. That rewind only works on a
 * buffered reader, which Note requests through obj(true) for those three fields.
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
public object NoteImpl_ResponseAdapter {
  /**
   * Note
   */
  public object Note : Adapter<com.obvolin.obvolin.fragment.Note> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on. For example, "title" at position 3 lands in branch 3. Reordering or
     * inserting names without renumbering the branches sends values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "acl", "team", "title", "author",
        "editor", "project", "content", "createdAt", "updatedAt", "deletedAt", "workspace",
        "pinnedAt", "archivedAt", "__typename")

    /**
     * Collects fields in whatever order the keys appear, then builds the Note once the loop ends.
     * Each key fills a local var that starts as null, so a key that appears twice keeps its last
     * value.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note {
      var id: String? = null
      var acl: com.obvolin.obvolin.fragment.Note.Acl? = null
      var team: com.obvolin.obvolin.fragment.Note.Team? = null
      var title: String? = null
      var author: com.obvolin.obvolin.fragment.Note.Author? = null
      var editor: com.obvolin.obvolin.fragment.Note.Editor? = null
      var project: com.obvolin.obvolin.fragment.Note.Project? = null
      var content: String? = null
      var createdAt: Any? = null
      var updatedAt: Any? = null
      var deletedAt: Any? = null
      var workspace: com.obvolin.obvolin.fragment.Note.Workspace? = null
      var pinnedAt: Any? = null
      var archivedAt: Any? = null
      var __typename: String? = null

      // The loop ends when selectName returns a value outside 0 to 14, which means no listed name
      // remains in the current object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true buffers the acl object, so the Acl adapter can rewind over it and read it
          // a second time for the NoteACL fragment.
          1 -> acl = Acl.obj(true).fromJson(reader, customScalarAdapters)
          // Wrapping with nullable() lets a JSON null leave team as null instead of being read as
          // an object; project below uses the same wrapping.
          2 -> team = Team.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Author and editor are buffered for the same reason as acl, because both adapters
          // rewind to read the User fragment.
          4 -> author = Author.obj(true).fromJson(reader, customScalarAdapters)
          5 -> editor = Editor.obj(true).fromJson(reader, customScalarAdapters)
          6 -> project = Project.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter reads the timestamp as an untyped value, so createdAt and updatedAt hold
          // whatever JSON shape the server sent rather than a date type.
          8 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> updatedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // The nullable form accepts a JSON null for deletedAt; pinnedAt and archivedAt below are
          // read the same way.
          10 -> deletedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          11 -> workspace = Workspace.obj().fromJson(reader, customScalarAdapters)
          12 -> pinnedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          13 -> archivedAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          14 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when a required key never arrived, so an incomplete
      // response fails here. Only team, project, deletedAt, pinnedAt and archivedAt may be left
      // null.
      return com.obvolin.obvolin.fragment.Note(
        id = id!!,
        acl = acl!!,
        team = team,
        title = title!!,
        author = author!!,
        editor = editor!!,
        project = project,
        content = content!!,
        createdAt = createdAt!!,
        updatedAt = updatedAt!!,
        deletedAt = deletedAt,
        workspace = workspace!!,
        pinnedAt = pinnedAt,
        archivedAt = archivedAt,
        __typename = __typename!!
      )
    }

    /**
     * Writes the name and value pairs in the fixed order of RESPONSE_NAMES, using the same inner
     * adapters and wrappers as fromJson so the output can be read back. It opens and closes no
     * JSON object itself.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("acl")
      // Acl, author and editor are written with the same buffered obj(true) wrapper that fromJson
      // reads them with.
      Acl.obj(true).toJson(writer, customScalarAdapters, value.acl)
      writer.name("team")
      // A null team goes out as a JSON null through the nullable() wrapper; project is written the
      // same way.
      Team.obj().nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("author")
      Author.obj(true).toJson(writer, customScalarAdapters, value.author)
      writer.name("editor")
      Editor.obj(true).toJson(writer, customScalarAdapters, value.editor)
      writer.name("project")
      Project.obj().nullable().toJson(writer, customScalarAdapters, value.project)
      writer.name("content")
      StringAdapter.toJson(writer, customScalarAdapters, value.content)
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("updatedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("deletedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("workspace")
      Workspace.obj().toJson(writer, customScalarAdapters, value.workspace)
      writer.name("pinnedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.pinnedAt)
      writer.name("archivedAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.archivedAt)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Workspace
   */
  public object Workspace : Adapter<com.obvolin.obvolin.fragment.Note.Workspace> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    /**
     * Reads only id and __typename. A missing value for either fails at !! when the Workspace is
     * built.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Workspace {
      var id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.Note.Workspace(
        id = id!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes id before __typename, matching the order in RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Workspace,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Project
   */
  public object Project : Adapter<com.obvolin.obvolin.fragment.Note.Project> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    /**
     * Follows the same id and __typename pattern as Workspace. Project is reached from Note only
     * through nullable(), so a JSON null never gets this far.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Project {
      var id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.Note.Project(
        id = id!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Project,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Editor
   */
  public object Editor : Adapter<com.obvolin.obvolin.fragment.Note.Editor> {
    /**
     * Only __typename is listed because every other field of the editor object is left for the
     * User fragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes. The first pass picks up __typename, and the second, after
     * rewind, gives the whole object to the User adapter.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Editor {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of the editor object, so the User adapter sees every
      // key again, __typename included. This relies on the buffered reader that Note supplies
      // through obj(true).
      reader.rewind()
      val user = UserImpl_ResponseAdapter.User.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.Note.Editor(
        __typename = __typename!!,
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Editor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The User fields are written into the same JSON object right after __typename, not under a
      // separate key, which mirrors how fromJson reads both from one object.
      UserImpl_ResponseAdapter.User.toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Author
   */
  public object Author : Adapter<com.obvolin.obvolin.fragment.Note.Author> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as Editor: __typename first, then a rewind and the full object
     * for the User fragment.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Author {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires the buffered reader that Note sets up with Author.obj(true).
      reader.rewind()
      val user = UserImpl_ResponseAdapter.User.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.Note.Author(
        __typename = __typename!!,
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Author,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the User fields flat into the author object, after __typename.
      UserImpl_ResponseAdapter.User.toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Team
   */
  public object Team : Adapter<com.obvolin.obvolin.fragment.Note.Team> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    /**
     * Follows the same id and __typename pattern as Workspace. Team is also reached only through
     * nullable().
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Team {
      var id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.obvolin.obvolin.fragment.Note.Team(
        id = id!!,
        __typename = __typename!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Team,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * NoteACL
   */
  public object Acl : Adapter<com.obvolin.obvolin.fragment.Note.Acl> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, then rewinds so the NoteACL fragment adapter can parse the same object
     * from its first key.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.obvolin.obvolin.fragment.Note.Acl {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because Note wraps this adapter with obj(true), which gives it a reader that
      // can be replayed.
      reader.rewind()
      val noteACL = NoteACLImpl_ResponseAdapter.NoteACL.fromJson(reader, customScalarAdapters)
      return com.obvolin.obvolin.fragment.Note.Acl(
        __typename = __typename!!,
        noteACL = noteACL
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.obvolin.obvolin.fragment.Note.Acl,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The NoteACL fields go into the same acl object after __typename, so fromJson can read them
      // back from one object.
      NoteACLImpl_ResponseAdapter.NoteACL.toJson(writer, customScalarAdapters, value.noteACL)
    }
  }
}
