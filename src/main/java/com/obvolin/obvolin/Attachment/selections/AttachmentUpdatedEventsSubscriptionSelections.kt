/*
 * Describes the field tree of the attachment-updated subscription. That is the "attachmentUpdated"
 * object with its nullable "transaction" and its non-null "attachment", whose fields come from
 * AttachmentF. This is the same nesting that AttachmentUpdatedEventsSubscription_ResponseAdapter
 * reads and writes.
 */
package com.obvolin.obvolin.Attachment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.AttachmentFSelections
import com.obvolin.obvolin.type.AttachmentSubscriptionType
import com.obvolin.obvolin.type.AttachmentType
import com.obvolin.obvolin.type.GraphQLString

object AttachmentUpdatedEventsSubscriptionSelections {
  /**
   * The fragment applies only when the attachment's type is "AttachmentType". The list is declared
   * before __attachmentUpdated because that list uses it during initialization.
   */
  private val __attachment: List<CompiledSelection> = listOf(
    CompiledFragment.Builder(
      typeCondition = "AttachmentType",
      possibleTypes = listOf("AttachmentType")
    ).selections(
      selections = AttachmentFSelections.__root
    ).build()
  )

  private val __attachmentUpdated: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachment",
      type = AttachmentType.type.notNull()
    ).selections(__attachment)
    .build()
  )

  /**
   * Both the outer field and "attachment" are notNull, matching the !! checks in the response
   * adapter.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attachmentUpdated",
      type = AttachmentSubscriptionType.type.notNull()
    ).selections(__attachmentUpdated)
    .build()
  )
}
