// Stand-in for the collapsible calendar library's UICalendar (package
// com.syvono.collapsiblecalendarview, the project's copy of that calendar view): the calendar's
// state and look that its day tables read: first day of the week, month or week state, the
// selected day, the days with events, and the colours and backgrounds of days, today and the
// selected day.
package com.syvono.collapsiblecalendarview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.syvono.collapsiblecalendarview.R;
import com.syvono.collapsiblecalendarview.data.CalendarEvent;
import com.syvono.collapsiblecalendarview.data.Day;

import java.util.ArrayList;
import java.util.List;

public abstract class UICalendar extends LinearLayout {
    public static final int SUNDAY = 0;
    public static final int MONDAY = 1;

    private int mFirstDayOfWeek = SUNDAY;
    private boolean mMonthState = false;
    private Day mSelectedItem;
    private List<CalendarEvent> mEvents = new ArrayList<>();

    private final int mTextColor = Color.parseColor("#1B1D21");
    private final int mTodayItemTextColor = Color.parseColor("#0094FF");
    private final int mSelectedItemTextColor = Color.WHITE;

    public UICalendar(Context context) {
        super(context);
    }

    public UICalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UICalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getFirstDayOfWeek() {
        return mFirstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        mFirstDayOfWeek = firstDayOfWeek;
    }

    public boolean isMonthState() {
        return mMonthState;
    }

    protected void setMonthState(boolean monthState) {
        mMonthState = monthState;
    }

    public Day getSelectedItem() {
        return mSelectedItem;
    }

    protected void setSelectedItem(Day selectedItem) {
        mSelectedItem = selectedItem;
    }

    public List<CalendarEvent> getEvents() {
        return mEvents;
    }

    public void setEvents(List<CalendarEvent> events) {
        mEvents = events != null ? events : new ArrayList<>();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTodayItemTextColor() {
        return mTodayItemTextColor;
    }

    public Drawable getTodayItemBackgroundDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.collapsible_calendar_today_background);
    }

    public int getSelectedItemTextColor() {
        return mSelectedItemTextColor;
    }

    public Drawable getSelectedItemBackgroundDrawable() {
        return ContextCompat.getDrawable(getContext(), R.drawable.collapsible_calendar_selected_background);
    }

    /**
     * A day cell was tapped.
     */
    public abstract void onItemClicked(View view, Day day);
}
