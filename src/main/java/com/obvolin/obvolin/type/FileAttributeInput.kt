/*
 * Input pairing a FileAttributeName with its string value.
 */
package com.obvolin.obvolin.type

data class FileAttributeInput(
  val name: FileAttributeName,
  val value: String,
)
