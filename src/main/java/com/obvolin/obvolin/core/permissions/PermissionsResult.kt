/*
 * Outcomes a permission request can report to its callback.
 */
package com.obvolin.obvolin.core.permissions

enum class PermissionsResult {
    GRANTED,
    DENIED,
    RATIONAL_REQUIRED
}
