/*
 * Carries one custom field value for a task as GraphQL input; customField is the only required
 * member, and each typed value slot defaults to Optional.Absent.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent leaves a field out of the sent input, while Optional.Present(null) sends an explicit null
 * to clear it.
 */
data class TaskCustomFieldInput(
  val checkboxValue: Optional<Boolean?> = Optional.Absent,
  val currencyValue: Optional<TaskCustomFieldCurrencyValueInput?> = Optional.Absent,
  val customField: String,
  val dateValue: Optional<DateTimeInput?> = Optional.Absent,
  val dateValueDateOnly: Optional<Boolean?> = Optional.Absent,
  val dropdownValue: Optional<List<String>?> = Optional.Absent,
  val emailValue: Optional<String?> = Optional.Absent,
  val numberValue: Optional<Double?> = Optional.Absent,
  val peopleValue: Optional<List<String>?> = Optional.Absent,
  val percentValue: Optional<Double?> = Optional.Absent,
  val phoneValue: Optional<String?> = Optional.Absent,
  val textValue: Optional<String?> = Optional.Absent,
  val urlValue: Optional<String?> = Optional.Absent,
)
