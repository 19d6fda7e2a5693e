/*
 * Board row holding expiredTimeblocks strings; every instance shares one constant id and empty
 * text.
 */
package com.telsanix

import com.apollographql.apollo3.api.Fragment

data class RescheduleTasksItem(
    val expiredTimeblocks: List<String>
) : BoardItem, Fragment.Data {
    override val id: String = "RescheduleTasks"
    override val text: String = ""
}
