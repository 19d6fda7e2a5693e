/*
 * Three mutually exclusive modes, each a plain constant with no fields.
 */
package com.obvolin.obvolin.ui.event.details

enum class RecurrentException {
  SINGLE_ONLY,
  RECURRENT_ONLY,
  RECURRENT_SLICE_ONLY,
}
