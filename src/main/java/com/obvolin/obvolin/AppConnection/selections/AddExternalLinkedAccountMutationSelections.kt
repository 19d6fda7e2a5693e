/*
 * Describes, as Apollo compiled selections, the response shape of the addExternalLinkedAccount
 * mutation: one non-null root field, given the input and transaction variables, whose object
 * carries five non-null scalar fields. __root embeds the private nested list, and object
 * properties are initialized top to bottom, so the nested list must stay declared above __root.
 */
package com.obvolin.obvolin.AppConnection.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.Date
import com.obvolin.obvolin.type.ExternalLinkedAccountType
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UserExternalLinkedAccountState

public object AddExternalLinkedAccountMutationSelections {
  /**
   * These are the fields read from the returned account object, each wrapped in notNull(), so
   * their types are Date!, ID!, String!, Oauth2Provider! and UserExternalLinkedAccountState!.
   */
  private val __addExternalLinkedAccount = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "createdAt",
        type = Date.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "provider",
        type = Oauth2Provider.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "state",
        type = UserExternalLinkedAccountState.type.notNull()
      ).build()
    )

  /**
   * Both argument values are CompiledVariable references, so they are resolved from the
   * operation's variables of the same names rather than fixed here.
   */
  public val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "addExternalLinkedAccount",
        type = ExternalLinkedAccountType.type.notNull()
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input",
          value = CompiledVariable("input")
        ).build(),
        CompiledArgument.Builder(
          name = "transaction",
          value = CompiledVariable("transaction")
        ).build()
      )).selections(__addExternalLinkedAccount).build()
    )
}
