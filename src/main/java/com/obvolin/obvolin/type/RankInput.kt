/*
 * GraphQL input pairing a Double rank with a DomainReferenceType resource; both are required.
 */
package com.obvolin.obvolin.type

data class RankInput(
  val rank: kotlin.Double,
  val resource: DomainReferenceType,
)
