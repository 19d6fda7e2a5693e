/*
 * Immutable progress counter whose percents is fixed at construction with integer division, so 50
 * of 200 gives 25.
 */
package com.obvolin.obvolin.core.uploads

class NewProgress constructor(
        val current: Long = 0,
        val total: Long = 1
) {
    val percents: Int = (current * 100 / total).toInt()

    fun append(progress: Long): NewProgress {
        return NewProgress(current + progress, total)
    }
}
