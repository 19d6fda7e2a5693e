/*
 * Requires currency, while value defaults to Optional.Absent and is left out until set.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

data class TaskCustomFieldCurrencyValueInput(
  val currency: String,
  val value: Optional<Double?> = Optional.Absent,
)
