/*
 * Holds one calendar event: an id, a year, month and day, and an optional colour, all set through
 * a constructor and read back through getters.
 */
package com.syvono.collapsiblecalendarview.data;

public class CalendarEvent {
    private String id;
    private int mMonth,mDay,mYear,mColor;

    public CalendarEvent(String id,int year, int month, int day) {
        this.id = id;
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
    }
    public CalendarEvent(String id,int year, int month, int day, int color) {
        this.id = id;
        this.mYear = year;
        this.mMonth = month;
        this.mDay = day;
        this.mColor = color;
    }
    public String getId() {
        return id;
    }
    public int getMonth(){
        return mMonth;
    }
    public int getYear(){
        return mYear;
    }
    public int getDay(){
        return mDay;
    }
    /**
     * Returns 0 for events built with the four-argument constructor, because mColor is never
     * assigned there.
     */
    public int getColor(){
        return mColor;
    }

}
