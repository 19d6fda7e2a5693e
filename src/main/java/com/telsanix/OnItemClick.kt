package com.telsanix

/**
 * Callback that receives the row's item.
 */
interface OnItemClick {
    fun onItemClicked(item: BoardItem)
}
