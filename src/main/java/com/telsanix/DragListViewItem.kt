/*
 * Same id-and-text contract, declared separately for drag list view items.
 */
package com.telsanix

interface DragListViewItem {
    val id: String
    val text: String
}
