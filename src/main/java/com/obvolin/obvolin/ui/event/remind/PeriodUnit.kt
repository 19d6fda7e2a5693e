/*
 * Calendar units that a custom reminder offset can be expressed in.
 */
package com.obvolin.obvolin.ui.event.remind

enum class PeriodUnit {
    MINUTE, HOUR, DAY, WEEK, MONTH
}
