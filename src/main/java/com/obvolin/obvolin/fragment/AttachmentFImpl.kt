/*
 * Connects the AttachmentF fragment to the Apollo runtime. adapter() supplies the parser that
 * builds AttachmentF from response JSON, and rootField() hands over the AttachmentFSelections
 * field tree typed as AttachmentType.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.fragment.selections.AttachmentFSelections

public class AttachmentFImpl : Fragment<AttachmentF> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This fragment has no variables.
  }

  public override fun adapter(): Adapter<AttachmentF> = AttachmentFImpl_ResponseAdapter.AttachmentF.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.AttachmentType.type)
      .selections(AttachmentFSelections.__root)
      .build()

  /**
   * The class carries no state, so any two instances compare equal, and hashCode is taken from the
   * class to match.
   */
  public override fun equals(other: Any?): Boolean = other != null &&
      this::class.java == other::class.java

  public override fun hashCode(): Int = this::class.hashCode()
}
