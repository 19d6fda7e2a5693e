/*
 * Maps AttachmentKind raw strings to four known constants, with UNKNOWN__ for any other string, so
 * a lookup never throws on an unlisted value.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class AttachmentKind(val rawValue: String) {
  Avatar("Avatar"),
  FileAttachment("FileAttachment"),
  Support("Support"),
  TextAttachment("TextAttachment"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is not in this list, so the enum type names only the four real kinds.
     */
    val type: EnumType = EnumType(
      name = "AttachmentKind",
      values = listOf("Avatar",
          "FileAttachment",
          "Support",
          "TextAttachment")
    )
    
    /**
     * For example, "TextAttachment" gives TextAttachment, while "Text" matches no rawValue and
     * falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AttachmentKind = values()
        .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    
    fun knownValues(): Array<AttachmentKind> = arrayOf(
        Avatar,
        FileAttachment,
        Support,
        TextAttachment
    )
  }
}
