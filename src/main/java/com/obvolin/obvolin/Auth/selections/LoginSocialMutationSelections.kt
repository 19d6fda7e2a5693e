/*
 * Describes the oauth2login mutation as a tree of three levels. The root field takes input and
 * returns Oauth2PayloadType. Under it sit token, a user object and loginStatus. The user object
 * lists id, fullName, email and avatar. The lists are built inner first, because __oauth2login
 * refers to __user.
 */
@file:Suppress(
  "RemoveEmptyParenthesesArgs",
  "RedundantExplicitType"
)

package com.obvolin.obvolin.Auth.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.Oauth2LoginStatus
import com.obvolin.obvolin.type.Oauth2PayloadType
import com.obvolin.obvolin.type.UserProfileType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "IMPLICIT_NOTHING_AS_TYPE_PARAMETER")
object LoginSocialMutationSelections {
  /**
   * Fields of the user profile. id, fullName and email are non-null. avatar has no notNull(), so a
   * null avatar is valid.
   */
  private val __user = listOf(
    CompiledField.Builder(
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
    ).build()
  )

  /**
   * Payload fields: token is a non-null string. user nests __user. loginStatus is a non-null
   * Oauth2LoginStatus value.
   */
  private val __oauth2login = listOf(
    CompiledField.Builder(
      name = "token", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "user", 
      type = UserProfileType.type.notNull()
    ).selections(__user)
    .build(), 
    CompiledField.Builder(
      name = "loginStatus", 
      type = Oauth2LoginStatus.type.notNull()
    ).build()
  )

  /**
   * The root field oauth2login takes its input argument from the operation variable named input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oauth2login", 
      type = Oauth2PayloadType.type.notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build()
    )).selections(__oauth2login)
    .build()
  )
}
