// Stand-in for the collapsible calendar library's CollapsibleCalendar (package
// com.syvono.collapsiblecalendarview, the project's copy of that calendar view): a calendar that
// shows one week (collapsed) or one month (expanded), paged sideways. Pages count weeks or months
// from the first week or month of 1970 (the project's MonthTableLayout lays a page out). Tapping a
// day selects it and tells the listener; a new page tells the listener which days it shows, so that
// their event dots can be loaded; the chevron below switches between week and month.
package com.syvono.collapsiblecalendarview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvono.collapsiblecalendarview.R;
import com.syvono.collapsiblecalendarview.data.CalendarEvent;
import com.syvono.collapsiblecalendarview.data.Day;
import com.syvono.collapsiblecalendarview.view.ExpandIconView;
import com.syvono.collapsiblecalendarview.view.LockScrollView;
import com.syvono.collapsiblecalendarview.view.MonthTableLayout;

import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.MutableDateTime;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class CollapsibleCalendar extends UICalendar {

    public interface CalendarListener {
        void onDaySelect();

        void onItemClick(View v, Day day);

        void onDataUpdate();

        void onMonthChange(Day fromDay, Day toDay);

        void onWeekChange(int position);

        void onClickListener();

        void onDayChanged();
    }

    private static final int ROWS = 6;
    private static final int WEEK_PAGES = 10000;
    private static final int MONTH_PAGES = 2400;
    /** Row height in dp; MonthTableLayout scrolls by the same amount. */
    private static final float ROW_HEIGHT_DP = 42.18182f;

    private final TextView mTitle;
    private final LinearLayout mWeekDays;
    private final ViewPager2 mPager;
    private final ExpandIconView mExpandIcon;
    private final PageAdapter mAdapter = new PageAdapter();
    private final Set<MonthTableLayout> mBoundPages = new LinkedHashSet<>();
    private CalendarListener mListener;

    public CollapsibleCalendar(Context context) {
        this(context, null);
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(getTextColor());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) dp(8);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mWeekDays = new LinearLayout(context);
        mWeekDays.setOrientation(HORIZONTAL);
        addView(mWeekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPager = new ViewPager2(context);
        mPager.setOffscreenPageLimit(1);
        mPager.setAdapter(mAdapter);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight()));

        mExpandIcon = new ExpandIconView(context);
        mExpandIcon.setOnClickListener(v -> {
            setMonthState(!isMonthState());
            if (mListener != null) {
                mListener.onClickListener();
            }
        });
        LayoutParams iconParams = new LayoutParams((int) dp(24), (int) dp(24));
        iconParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mExpandIcon, iconParams);

        setSelectedItem(today());
        updateWeekDays();
        mPager.setCurrentItem(pageFor(getSelectedItem()), false);
        onPageShown(mPager.getCurrentItem());
    }

    public void setCalendarListener(CalendarListener listener) {
        mListener = listener;
        if (mListener != null) {
            notifyShownDays(mPager.getCurrentItem());
        }
    }

    @Override
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        if (firstDayOfWeek == getFirstDayOfWeek()) {
            return;
        }
        super.setFirstDayOfWeek(firstDayOfWeek);
        updateWeekDays();
        reloadPages();
    }

    @Override
    public void setEvents(List<CalendarEvent> events) {
        super.setEvents(events);
        updatePages();
        if (mListener != null) {
            mListener.onDataUpdate();
        }
    }

    /**
     * Selects day and turns to its page; the listener is not told.
     */
    public void select(Day day) {
        setSelectedItem(day);
        int page = pageFor(day);
        if (page != mPager.getCurrentItem()) {
            mPager.setCurrentItem(page, Math.abs(page - mPager.getCurrentItem()) == 1);
        }
        updatePages();
    }

    @Override
    public void onItemClicked(View view, Day day) {
        select(day);
        if (mListener != null) {
            mListener.onItemClick(view, day);
            mListener.onDaySelect();
        }
    }

    /**
     * Lays the shown pages out again (after the date changed, today moved).
     */
    public void updateActivePages() {
        for (MonthTableLayout page : mBoundPages.toArray(new MonthTableLayout[0])) {
            page.setUp(getFirstDayOfWeek(), page.getPosition(), !isMonthState());
        }
        if (mListener != null) {
            mListener.onDayChanged();
        }
    }

    @Override
    protected void setMonthState(boolean monthState) {
        if (monthState == isMonthState()) {
            return;
        }
        super.setMonthState(monthState);
        mPager.getLayoutParams().height = rowHeight() * (monthState ? ROWS : 1);
        mPager.requestLayout();
        mExpandIcon.setFraction(monthState ? 1f : 0f, true);
        reloadPages();
    }

    private void reloadPages() {
        mAdapter.notifyDataSetChanged();
        Day anchor = getSelectedItem() != null ? getSelectedItem() : today();
        int page = pageFor(anchor);
        mPager.setCurrentItem(page, false);
        onPageShown(page);
    }

    private void updatePages() {
        for (MonthTableLayout page : mBoundPages) {
            page.update();
        }
    }

    private void onPageShown(int position) {
        mTitle.setText(titleFor(position));
        notifyShownDays(position);
        if (mListener != null && !isMonthState()) {
            mListener.onWeekChange(position);
        }
    }

    private void notifyShownDays(int position) {
        if (mListener == null) {
            return;
        }
        MutableDateTime from = isMonthState() ? gridStart(monthOf(position)) : weekStart(position);
        MutableDateTime to = from.copy();
        to.addDays(isMonthState() ? ROWS * 7 - 1 : 6);
        mListener.onMonthChange(toDay(from), toDay(to));
    }

    private void updateWeekDays() {
        mWeekDays.removeAllViews();
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int first = getFirstDayOfWeek() == SUNDAY ? Calendar.SUNDAY : Calendar.MONDAY;
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setTextColor(0xFF8C939F);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setText(names[(first - 1 + i) % 7 + 1]);
            mWeekDays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    // ---- pages: weeks or months counted from 1970

    /** The first day of week 0: the week start on or before 1 January 1970. */
    private MutableDateTime firstWeekStart() {
        MutableDateTime date = new MutableDateTime(0L, DateTimeZone.UTC);
        date.addDays(getFirstDayOfWeek() == SUNDAY ? -4 : -3);
        return date;
    }

    private MutableDateTime weekStart(int position) {
        MutableDateTime date = firstWeekStart();
        date.addDays(7 * position);
        return date;
    }

    /** The first day of the month of a month page. */
    private MutableDateTime monthOf(int position) {
        MutableDateTime date = new MutableDateTime(1970, 1, 1, 0, 0, 0, 0, DateTimeZone.UTC);
        date.addMonths(position);
        return date;
    }

    /** The month a week belongs to: its start's, or the next one when the week runs into it. */
    private MutableDateTime monthOfWeek(int position) {
        MutableDateTime start = weekStart(position);
        MutableDateTime month = new MutableDateTime(start.getYear(), start.getMonthOfYear(), 1, 0, 0, 0, 0, DateTimeZone.UTC);
        if (start.dayOfMonth().getMaximumValue() - start.getDayOfMonth() < 6) {
            month.addMonths(1);
        }
        return month;
    }

    /** The first day of the grid of month (the week start on or before its 1st). */
    private MutableDateTime gridStart(MutableDateTime month) {
        MutableDateTime date = month.copy();
        int back = getFirstDayOfWeek() == SUNDAY ? date.getDayOfWeek() % 7 : date.getDayOfWeek() - 1;
        date.addDays(-back);
        return date;
    }

    private int pageFor(Day day) {
        int page;
        if (isMonthState()) {
            page = (day.getYear() - 1970) * 12 + day.getMonth();
        } else {
            MutableDateTime date = new MutableDateTime(day.getYear(), day.getMonth() + 1, day.getDay(), 0, 0, 0, 0, DateTimeZone.UTC);
            page = Math.floorDiv(Days.daysBetween(firstWeekStart(), date).getDays(), 7);
        }
        return Math.max(0, Math.min(page, mAdapter.getItemCount() - 1));
    }

    private String titleFor(int position) {
        MutableDateTime month = isMonthState() ? monthOf(position) : monthOfWeek(position);
        SimpleDateFormat format = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(month.toDate());
    }

    private static Day toDay(MutableDateTime date) {
        return new Day(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
    }

    private static Day today() {
        return new Day(Calendar.getInstance());
    }

    private int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        final MonthTableLayout table;

        PageHolder(View itemView, MonthTableLayout table) {
            super(itemView);
            this.table = table;
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {
        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            MonthTableLayout table = new MonthTableLayout(context, CollapsibleCalendar.this);
            table.setStretchAllColumns(true);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int row = 0; row < ROWS; row++) {
                TableRow tableRow = new TableRow(context);
                for (int column = 0; column < 7; column++) {
                    View cell = inflater.inflate(R.layout.collapsible_calendar_day, tableRow, false);
                    tableRow.addView(cell, new TableRow.LayoutParams(0, rowHeight(), 1f));
                }
                table.addView(tableRow);
            }
            LockScrollView scrollView = new LockScrollView(context);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            scrollView.addView(table, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new PageHolder(scrollView, table);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            holder.table.setUp(getFirstDayOfWeek(), position, !isMonthState());
            mBoundPages.add(holder.table);
        }

        @Override
        public void onViewRecycled(@NonNull PageHolder holder) {
            mBoundPages.remove(holder.table);
        }

        @Override
        public int getItemCount() {
            return isMonthState() ? MONTH_PAGES : WEEK_PAGES;
        }
    }
}
