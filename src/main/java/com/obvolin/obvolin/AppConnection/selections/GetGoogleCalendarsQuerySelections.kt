/*
 * Describes, as Apollo compiled selections, the response shape of the googleCalendars query. The
 * root field takes externalLinkedAccountId from the operation's variables and returns a list of
 * calendar objects, each with the five non-null fields in __googleCalendars.
 */
package com.obvolin.obvolin.AppConnection.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GoogleCalendarType
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

public object GetGoogleCalendarsQuerySelections {
  /**
   * These are the per-calendar selections: a non-null id and summary plus three non-null Boolean
   * flags.
   */
  private val __googleCalendars = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "primary",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "readonly",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "selected",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "summary",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * The type wrappers apply from the inside out: notNull() on the element, then list(), then
   * notNull() on the list, giving [GoogleCalendarType!]!, so neither the list nor any element is
   * null in a matching response.
   */
  public val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "googleCalendars",
        type = GoogleCalendarType.type.notNull().list().notNull()
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "externalLinkedAccountId",
          value = CompiledVariable("externalLinkedAccountId")
        ).build()
      )).selections(__googleCalendars).build()
    )
}
