/*
 * Single-method callback taking the tapped BoardItem, so lambdas can be passed.
 */
package com.telsanix

fun interface OnItemClick {
    fun onItemClicked(item: BoardItem)
}
