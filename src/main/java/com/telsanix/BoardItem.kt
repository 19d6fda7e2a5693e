/*
 * Shared contract for board rows: a string id plus display text.
 */
package com.telsanix

interface BoardItem {
    val id: String
    val text: String
}
