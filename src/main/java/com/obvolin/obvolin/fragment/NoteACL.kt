/*
 * Holds edit and delete permission flags plus the GraphQL __typename.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment

data class NoteACL(
  val edit: Boolean,
  val delete: Boolean,
  val __typename: String,
) : Fragment.Data
