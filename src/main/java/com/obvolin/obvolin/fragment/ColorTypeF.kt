/*
 * Fragment data: a titled color with flags for task and event use.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class ColorTypeF(
  val title: String,
  val color: String,
  val useTask: Boolean,
  val useEvent: Boolean
) : Fragment.Data
