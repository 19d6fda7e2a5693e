/*
 * Describes, as Apollo compiled selections, the response shape of the appConnectionCreated
 * subscription event. The tree is built bottom-up: the connection's four fields nest under
 * appConnection, which sits beside transaction under the root field. Each list is declared before
 * the list that embeds it, because object properties are initialized top to bottom.
 */
package com.obvolin.obvolin.AppConnection.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AppConnectionSubscriptionType
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

public object AppConnectionCreatedEventsSubscriptionSelections {
  private val __appConnection = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "appType",
        type = AppIntegrationConnectionType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "syncStatus",
        type = AppIntegrationConnectionSyncStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
      ).build()
    )

  /**
   * transaction is the only nullable field in this tree; appConnection and every field below it
   * are non-null.
   */
  private val __appConnectionCreated = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "transaction",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "appConnection",
        type = AppConnectionType.type.notNull()
      ).selections(__appConnection).build()
    )

  /**
   * This is the entry point of the selection tree, and its root field takes no arguments.
   */
  public val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "appConnectionCreated",
        type = AppConnectionSubscriptionType.type.notNull()
      ).selections(__appConnectionCreated).build()
    )
}
