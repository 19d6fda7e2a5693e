/*
 * Declares, as Apollo compiled selections, the fields of a fuller user fragment: identity and name
 * fields, an active flag, and a list of avatar previews that each have a url and a resolution.
 * __typename is requested at both levels, so every returned object, including each preview, names
 * its concrete type.
 */
package com.obvolin.obvolin.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLBoolean
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.UserAvatarPreviewType

public object UserSelections {
  /**
   * Declared before __root because object properties initialise in textual order, and __root reads
   * this list when it is built.
   */
  private val __avatarPreviews = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "resolution",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * avatarPreviews is typed [UserAvatarPreviewType!]!, so both the list and each of its entries
   * are declared non-null, though the list may still be empty. Only id, email, active,
   * avatarPreviews and __typename are non-null, while avatar and the three name fields are
   * nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
      name = "active",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "avatarPreviews",
      type = UserAvatarPreviewType.type.notNull().list().notNull()
    ).selections(
      selections = __avatarPreviews
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
