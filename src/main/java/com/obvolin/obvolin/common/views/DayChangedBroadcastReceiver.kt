package com.obvolin.obvolin.common.views

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.Calendar

/**
 * Calls onDayChanged when the calendar day has moved on since the last broadcast it saw: the
 * minute tick passing midnight, or the user changing the date, time or time zone.
 */
abstract class DayChangedBroadcastReceiver : BroadcastReceiver() {

    private var day = today()

    abstract fun onDayChanged()

    override fun onReceive(context: Context, intent: Intent) {
        val now = today()
        if (now != day) {
            day = now
            onDayChanged()
        }
    }

    private fun today(): Int = Calendar.getInstance().let {
        it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR)
    }

    companion object {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }
    }
}
