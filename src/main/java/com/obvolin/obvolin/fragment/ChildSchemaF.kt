/*
 * Immutable fragment data holding a child's id, entity id, kind and numeric rank.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.WorkspaceFolderChildKind

data class ChildSchemaF(
  val id: String,
  val entityId: String,
  val kind: WorkspaceFolderChildKind,
  val rank: Double
) : Fragment.Data
