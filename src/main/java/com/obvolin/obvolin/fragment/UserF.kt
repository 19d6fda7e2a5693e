/*
 * Holds one user's id and email, plus an optional full name and avatar.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class UserF(
  val id: String,
  val fullName: String?,
  val email: String,
  val avatar: String?
) : Fragment.Data
