/*
 * Holds the id, title and message strings of a broadcast message.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

public data class BroadcastMessageF(
  public val id: String,
  public val title: String,
  public val message: String,
) : Fragment.Data
