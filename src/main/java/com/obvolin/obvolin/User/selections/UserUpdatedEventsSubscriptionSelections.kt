/*
 * Describes the selection tree of the userUpdated subscription as nested lists of compiled fields.
 * The lists are built from the leaves up: __settings sits under the settings field of __user,
 * __user sits under the user field of __userUpdated, and __userUpdated sits under the root field
 * userUpdated. Each list is declared before the property that nests it. Only __root is public, so
 * callers see the whole tree through that one entry point.
 */
package com.obvolin.obvolin.User.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLFloat
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.UserProfileType
import com.obvolin.obvolin.type.UserSettingsType
import com.obvolin.obvolin.type.UserSubscriptionType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UserUpdatedEventsSubscriptionSelections {
  /**
   * Every settings field is non-null, and firstDayOfWeek is typed as a GraphQL Float, not an
   * integer.
   */
  private val __settings: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "language",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "timezone",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "dateFormat",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "timeFormat",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "firstDayOfWeek",
    type = GraphQLFloat.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "darkMode",
    type = GraphQLBoolean.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "showTimeblockCompletionConfirmation",
    type = GraphQLBoolean.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "showTimeblockAssignedWithinOrganizations",
    type = GraphQLBoolean.type.notNull()
  ).build())

  /**
   * Only id, fullName, email and settings are wrapped in notNull. Avatar through birthDate use the
   * bare type and may come back null, and birthDate uses the schema's Date scalar.
   */
  private val __user: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "id",
    type = GraphQLID.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "fullName",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "email",
    type = GraphQLString.type.notNull()
  ).build(),
  CompiledField.Builder(
    name = "avatar",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "country",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "phone",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "skype",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "location",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "birthDate",
    type = Date.type
  ).build(),
  CompiledField.Builder(
    name = "settings",
    type = UserSettingsType.type.notNull()
  ).selections(__settings).build())

  /**
   * The transaction field is a nullable String that travels beside the non-null user object.
   */
  private val __userUpdated: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "transaction",
    type = GraphQLString.type
  ).build(),
  CompiledField.Builder(
    name = "user",
    type = UserProfileType.type.notNull()
  ).selections(__user).build())

  /**
   * The root userUpdated field is non-null and carries the whole nested tree above as its
   * selections.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "userUpdated",
    type = UserSubscriptionType.type.notNull()
  ).selections(__userUpdated).build())
}
