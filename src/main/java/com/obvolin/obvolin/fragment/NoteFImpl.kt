/*
 * Apollo fragment definition for NoteF, with no variables to write. Its adapter parses a JSON
 * object into NoteF, and its root field places NoteFSelections under a field named data typed
 * NoteType.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.fragment.selections.NoteFSelections

public class NoteFImpl : Fragment<NoteF> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This fragment has no variables.
  }

  /**
   * obj() wraps the per-type adapter so it reads and writes the data as one JSON object.
   */
  public override fun adapter(): Adapter<NoteF> = NoteFImpl_ResponseAdapter.NoteF.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.NoteType.type)
      .selections(NoteFSelections.__root)
      .build()

  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()
}
