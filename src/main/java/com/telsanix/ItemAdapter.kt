package com.telsanix

private const val TIME_SUMMARY_TYPE = 0
private const val USER_TYPE = 1
private const val TIME_BLOCK_TYPE = 2
private const val RESCHEDULE_TASKS_TYPE = 3

/**
 * True when at least one TimeBlockItem is still loading.
 */
fun List<BoardItem>.hasLoadingItems(): Boolean = !this.none {
    it is TimeBlockItem && it.isLoading
}

/**
 * Builds the header label. Only completed blocks add spent time. With 1:30h planned and 0:45h
 * spent this gives "0:45h / 1:30h". With only planned time it is "1:30h", with only spent time
 * "0:45h / –", and with neither just "–".
 */
fun List<BoardItem>.calculateTimeSummary(): String {
    val timeBlocks = filterIsInstance<TimeBlockItem>()
    val totalDuration = timeBlocks.sumOf { it.durationMillis }
    val spentTime = timeBlocks.filter { it.isCompleted }.sumOf { it.spentTime }
    return if (timeBlocks.any { it.durationMillis > 0L } || timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L }) {
        when {
            timeBlocks.any { it.durationMillis > 0L } && !timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> {
                formatTime(totalDuration)
            }
            timeBlocks.any { it.durationMillis > 0L } && timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> {
                "${formatTime(spentTime)} / ${formatTime(totalDuration)}"
            }
            !timeBlocks.any { it.durationMillis > 0L } && timeBlocks.filter { it.isCompleted }.any { it.spentTime > 0L } -> "${
                formatTime(
                    spentTime
                )
            } / \u2013"
            else -> "\u2013"
        }
    } else {
        "\u2013"
    }
}

/**
 * Seconds are dropped and hours never wrap, so 90,061,000 ms gives "25:01h" and 3,723,000 ms gives
 * "1:02h".
 */
private fun formatTime(milliseconds: Long): String {
    val totalSeconds = milliseconds / 1000
    val minutes = (totalSeconds / 60) % 60
    val hours = (totalSeconds / 3600).toInt()
    return "$hours:${minutes.toString().showSecondDigit(true)}h"
}

/**
 * Pads a single character with a leading zero, e.g. "5" becomes "05". Longer strings, or show =
 * false, are returned unchanged.
 */
fun String.showSecondDigit(show: Boolean): String = if (show && this.length == 1) "0$this" else this
