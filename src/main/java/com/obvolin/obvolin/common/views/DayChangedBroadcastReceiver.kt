package com.obvolin.obvolin.common.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Calendar

/**
 * Calls onDayChanged when the date has changed: at midnight, or when the clock or the time zone is
 * set to another day.
 */
abstract class DayChangedBroadcastReceiver : BroadcastReceiver() {
    companion object {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
        }

        private fun dayOf(calendar: Calendar) =
            calendar[Calendar.YEAR] * 1000 + calendar[Calendar.DAY_OF_YEAR]
    }

    private var day = dayOf(Calendar.getInstance())

    abstract fun onDayChanged()

    override fun onReceive(context: Context, intent: Intent) {
        val today = dayOf(Calendar.getInstance())
        if (today != day) {
            day = today
            onDayChanged()
        }
    }
}
