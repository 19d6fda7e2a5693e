/*
 * Feeds a RecyclerView one item per calendar month, counting from January 1970 in UTC, with the
 * item count set to Integer.MAX_VALUE so the list practically never ends. Each bind labels the
 * month, gives its GridView a new DayAdapter carrying the shared day calendars and a tap callback,
 * and sizes the grid to its week rows. With chooseOnClick set, a tap also replaces the stored
 * selected day, which every later bind passes to its new DayAdapter.
 */
package com.obvolin.obvolin.ui.calendar;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvolin.obvolin.R;
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Calendar currentDayCalendar;
    /**
     * This is the only calendar field reassigned after construction; it changes on a tap when
     * chooseOnClick is true.
     */
    private Calendar selectedDayCalendar;
    private Calendar selectableAfterDayCalendar;
    private Calendar greyDayCalendar;

    private final int firstDayOfWeek;

    private final CalendarRecycleAdapter.OnDateClick clickListener;
    private final RepeatTypeDialog.Repeat selectedRepeatType;

    private final boolean showDividers;
    private final boolean chooseOnClick;
    private final int screenWidth;

    public CalendarRecycleAdapter(
            int screenWidth,
            Calendar currentDayCalendar,
            Calendar selectedDayCalendar,
            Calendar greyDayCalendar,
            Calendar selectableAfterDayCalendar,
            int firstDayOfWeek,
            boolean showDividers,
            boolean chooseOnClick,
            RepeatTypeDialog.Repeat selectedRepeatType,
            CalendarRecycleAdapter.OnDateClick clickListener) {
        this.screenWidth = screenWidth;
        this.currentDayCalendar = currentDayCalendar;
        this.selectedDayCalendar = selectedDayCalendar;
        this.greyDayCalendar = greyDayCalendar;
        this.selectableAfterDayCalendar = selectableAfterDayCalendar;
        this.firstDayOfWeek = firstDayOfWeek;
        this.showDividers = showDividers;
        this.chooseOnClick = chooseOnClick;
        this.selectedRepeatType = selectedRepeatType;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item, parent, false);

        // showDividers never changes, so setting the divider once at creation holds for every
        // later bind of a recycled view.
        view.findViewById(R.id.topDivider).setVisibility(
                !showDividers ? View.GONE : View.VISIBLE
        );

        return new CalendarRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CalendarRecycleAdapter.ViewHolder viewHolder = (CalendarRecycleAdapter.ViewHolder) holder;

        final Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(firstDayOfWeek);
        // Setting epoch zero and then UTC anchors position 0 to January 1970 whatever the device
        // zone; position 660 lands on January 2025.
        calendar.setTimeInMillis(0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.MONTH, position);

        // Calendar.MONTH runs from 0 to 11, so the months array must hold twelve names starting
        // with January.
        viewHolder.textViewMonth.setText(
                viewHolder.itemView.getContext().getResources().getStringArray(R.array.months)[calendar.get(Calendar.MONTH)]
                        + " " + calendar.get(Calendar.YEAR));

        DayAdapter dayAdapter = new DayAdapter(
                screenWidth,
                calendar,
                currentDayCalendar,
                selectedDayCalendar,
                greyDayCalendar,
                selectableAfterDayCalendar,
                selectedDayCalendar -> {
                    // Here selectedDayCalendar is the lambda parameter, not the field. Handing the
                    // grid its own current adapter again makes it rebuild this month's cells.
                    if (chooseOnClick) {
                        this.selectedDayCalendar = selectedDayCalendar;
                        viewHolder.gridView.setAdapter(viewHolder.gridView.getAdapter());
                    }
                    // The listener hears every tap, whether or not the selection was stored.
                    this.clickListener.onDateClicked(selectedDayCalendar);
                },
                selectedRepeatType
        );

        viewHolder.gridView.setAdapter(dayAdapter);
        // This counts the full seven-cell rows; a remainder adds one more row, so 35 cells give 5
        // rows and 36 give 6.
        int monthDays = viewHolder.gridView.getAdapter().getCount() / 7;

        int weekCount = monthDays +
                (viewHolder.gridView.getAdapter().getCount() % 7 == 0 ? 0 : 1);
        ViewGroup.LayoutParams lp = viewHolder.gridView.getLayoutParams();
        // The cast cuts the per-row pixels before multiplying: at density 2.625, 51dp is
        // 133.875px, kept as 133, so five rows get 665px. The density comes from the system
        // metrics, not from the view's context.
        lp.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                51,
                Resources.getSystem().getDisplayMetrics())
                * weekCount;

        viewHolder.gridView.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public interface OnDateClick {
        void onDateClicked(Calendar pickedDate);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        GridView gridView;
        TextView textViewMonth;

        public ViewHolder(View itemView) {
            super(itemView);

            gridView = (GridView) itemView.findViewById(R.id.grid_view_month);
            textViewMonth = (TextView) itemView.findViewById(R.id.text_view_month);
        }
    }
}
