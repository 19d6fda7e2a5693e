/*
 * Describes a query for one scheduled event, chosen by its "id" variable, whose fields all come
 * from the ScheduledEventFSelections fragment. __scheduledEvent wraps that fragment and is
 * declared before __root, which embeds it, because object properties initialize top to bottom.
 */
package com.obvolin.obvolin.Queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.fragment.selections.ScheduledEventFSelections
import com.obvolin.obvolin.type.ScheduledEventType

object ScheduledEventQuerySelections {
  
  /**
   * possibleTypes holds only ScheduledEventType, which matches the non-null root field's type, so
   * the fragment's selections apply to every returned event.
   */
  private val __scheduledEvent = listOf(
    CompiledFragment.Builder(
          typeCondition = "ScheduledEventType",
          possibleTypes = listOf("ScheduledEventType")
        )
          .selections(ScheduledEventFSelections.__root)
          .build(),
  )
  
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = "scheduledEvent",
          type = ScheduledEventType.type.notNull()
        )
          .arguments(listOf(
            CompiledArgument.Builder(
                name = "id",
                value = CompiledVariable("id")
              )
              .build()
          ))
          .selections(__scheduledEvent)
          .build(),
  )
}
