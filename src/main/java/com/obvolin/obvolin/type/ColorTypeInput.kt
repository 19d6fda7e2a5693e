/*
 * Carries a color string and title plus the useEvent and useTask flags, all required.
 */
package com.obvolin.obvolin.type

data class ColorTypeInput(
  val color: String,
  val title: String,
  val useEvent: Boolean,
  val useTask: Boolean,
)
