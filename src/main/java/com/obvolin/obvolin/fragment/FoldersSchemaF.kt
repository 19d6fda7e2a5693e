/*
 * A folder node with its id, entity, kind and rank, plus children that each wrap a ChildSchemaF.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.WorkspaceFolderChildKind

data class FoldersSchemaF(
  val id: String,
  val children: List<Child>,
  val entityId: String,
  val kind: WorkspaceFolderChildKind,
  val rank: Double
) : Fragment.Data {
  data class Child(
    val childSchemaF: ChildSchemaF
  )
}
