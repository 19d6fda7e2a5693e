/*
 * Describes the response shape of the appConnectionDeleted subscription event, with the same root
 * and transaction layout as the created event, but the nested appConnection selects only its id.
 */
package com.obvolin.obvolin.AppConnection.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.obvolin.obvolin.type.AppConnectionSubscriptionType
import com.obvolin.obvolin.type.AppConnectionType
import com.obvolin.obvolin.type.GraphQLID
import com.obvolin.obvolin.type.GraphQLString

public object AppConnectionDeletedEventsSubscriptionSelections {
  /**
   * Only the non-null id is selected here, so no other connection field is available from this
   * event.
   */
  private val __appConnection = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
    )

  private val __appConnectionDeleted = listOf<CompiledSelection>(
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
   * This is declared last because it embeds __appConnectionDeleted, which must already be
   * initialized.
   */
  public val __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "appConnectionDeleted",
        type = AppConnectionSubscriptionType.type.notNull()
      ).selections(__appConnectionDeleted).build()
    )
}
