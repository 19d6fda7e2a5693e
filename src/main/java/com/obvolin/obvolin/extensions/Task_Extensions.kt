/*
 * Extension helpers for the task fragment. They parse its ISO timestamps into Joda
 * MutableDateTime, work out which space it belongs to, and build copies with a timeblock or
 * attachment replaced, added or removed. Most of the code converts between recurrence rule text
 * and the repeat-dialog model. toRepeatType parses an RRULE by frequency into a
 * RepeatTypeDialog.Repeat with optional details, and toRrule turns a Repeat back into an RRULE
 * string with WKST and an optional DTSTART. UNTIL values pass through getUntilRruleString and
 * parseUntilRruleString as date-only values at midnight, so the time of day does not survive a
 * round trip.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatCustomDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryMonthDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryYearDialog
import com.obvolin.obvolin.ui.task.details.TaskDetails

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.WeekDay

import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat
import org.jresearch.ical.values.DateTimeValueImpl

/**
 * Uses the strict ISO dateTime formatter, so endAt must be a full date-time with fraction and
 * offset; any other shape makes Joda throw instead of returning null.
 */
fun TaskF.endAtDate(): MutableDateTime? {
    return endAt?.let {
        ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime()
    }
}

/**
 * Same parsing as endAtDate, but it reads the nested dueDate value, so either a missing dueDate or
 * a missing value gives null.
 */
fun TaskF.dueDateFormat(): MutableDateTime? {
    return dueDate?.value?.let {
        ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime()
    }
}

fun TaskF.startAtDate(): MutableDateTime? {
    return startAt?.let {
        ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime()
    }
}

/**
 * TaskDetails holds startAt as a String already, so no cast is needed before parsing.
 */
fun TaskDetails.startAtDate(): MutableDateTime? {
    return startAt?.let {
        ISODateTimeFormat.dateTime().parseDateTime(it)?.toMutableDateTime()
    }
}

/**
 * The first non-null id wins: project first, then team, then workspace. A task with both a project
 * and a team reports the project id.
 */
fun TaskF.getUserSpaceId(): String? = project?.id ?: team?.id ?: workspace.id

fun TaskF.RecurrenceRule.toRepeatType(): RepeatTypeDialog.Repeat =
    frequency.toRepeatType(rrule)

fun ScheduledEventF.RecurrenceRule.toRepeatType(): RepeatTypeDialog.Repeat =
    frequency.toRepeatType(rrule)

/**
 * Any code other than the six listed, including lowercase or malformed text, maps to Sunday rather
 * than failing.
 */
fun String.toWeekDay(): RepeatEveryWeekDialog.WeekDay = when (this) {
    "MO" -> RepeatEveryWeekDialog.MONDAY
    "TU" -> RepeatEveryWeekDialog.TUESDAY
    "WE" -> RepeatEveryWeekDialog.WEDNESDAY
    "TH" -> RepeatEveryWeekDialog.THURSDAY
    "FR" -> RepeatEveryWeekDialog.FRIDAY
    "SA" -> RepeatEveryWeekDialog.SATURDAY
    else -> RepeatEveryWeekDialog.SUNDAY
}

/**
 * The rrule text may start with "RRULE:" or not: substringAfter returns the whole string when the
 * prefix is missing. A null rrule leaves details null, so the plain preset is returned.
 */
fun RecurrenceFrequencyType.toRepeatType(rrule: String?) = when (this) {
    RecurrenceFrequencyType.Day -> RepeatTypeDialog.EVERY_DAY
    RecurrenceFrequencyType.BusinessDay -> RepeatTypeDialog.EVERY_WORKDAY
    RecurrenceFrequencyType.Week -> {
        RepeatTypeDialog.EVERY_WEEK.copy(
            details = rrule?.let { rrule ->
                val recur = Recur(rrule.substringAfter("RRULE:"))
                // ical4j's Recur gives the BYDAY entries as WeekDay objects, each is turned into a
                // java.util.Calendar day constant, and then into the dialog's WeekDay in rule
                // order.
                val weekDayList = recur
                    .dayList
                    .map { it as WeekDay }
                    .map { WeekDay.getCalendarDay(it) }
                    .map { RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(it) }
                RepeatTypeDialog.Repeat.Details.EveryWeekDetails(
                    weekDayList,
                )
            }
        )
    }
    // Params are parsed by splitting on ";" and then "=". A part without "=" throws on it[1], and
    // a key that appears twice keeps its last value.
    RecurrenceFrequencyType.Month -> RepeatTypeDialog.EVERY_MONTH.copy(
        details = rrule?.let { rrule ->
            val params: Map<String, String> = rrule
                .substringAfter("RRULE:")
                .split(";")
                .map { it.split("=").let { it[0] to it[1] } }
                .toMap()
            (if (params.containsKey("BYDAY")) {
                    // The first character is the week number and the rest is the day code. For
                    // example "2TU" gives week 2 with weekday Tuesday.
                    params["BYDAY"]!!.let { byDay ->
                        RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek(
                            byDay.take(1).toInt(),
                            weekDay = byDay.substring(1).toWeekDay()
                        )
                    }
                } else if (params.containsKey("BYMONTHDAY")) {
                    // Every comma-separated day is kept. For example "1,15" gives dateList [1,
                    // 15].
                    params["BYMONTHDAY"]!!.split(",").let {
                        RepeatEveryMonthDialog.MonthlyRepeat.FixedDate(dateList = it.map { it.toInt() })
                    }
                } else {
                    // With neither BYDAY nor BYMONTHDAY present, details stay null and the plain
                    // EVERY_MONTH preset is returned.
                    null
                })?.let {
                RepeatTypeDialog.Repeat.Details.EveryMonthDetails(
                    it,
                )
            }
        }
    )
    RecurrenceFrequencyType.Year -> RepeatTypeDialog.EVERY_YEAR.copy(
        details = rrule?.let { rrule ->
            val params: Map<String, String> = rrule
                .substringAfter("RRULE:")
                .split(";")
                .map { it.split("=").let { it[0] to it[1] } }
                .toMap()
            (if (params.containsKey("BYDAY")) {
                // BYMONTH is required here; without it the !! throws. BYMONTH is 1-based in the
                // rule and becomes a 0-based monthNumber, so BYMONTH=3 gives monthNumber 2.
                params["BYDAY"]!!.let { byDay ->
                    RepeatEveryYearDialog.YearRepeat.DayOfWeek(
                        byDay.take(1).toInt(),
                        weekDay = byDay.substring(1).toWeekDay(),
                        monthNumber = params["BYMONTH"]!!.toInt() - 1
                    )
                }
            } else if (params.containsKey("BYMONTHDAY")) {
                // Only the first listed day is kept. For example "BYMONTHDAY=5,20" gives dayNumber
                // 5.
                params["BYMONTHDAY"]!!.split(",")
                    .map { it.toInt() }
                    .let {
                        RepeatEveryYearDialog.YearRepeat.FixedDate(
                                dayNumber = it.first(),
                                monthNumber = params["BYMONTH"]!!.toInt() - 1
                        )
                    }
            } else {
                null
            })?.let {
                RepeatTypeDialog.Repeat.Details.EveryYearDetails(
                    it,
                )
            }
        }
    )
    // The custom branch also reads UNTIL and INTERVAL, so each sub-rule carries both an end date
    // and a step.
    RecurrenceFrequencyType.Custom -> RepeatTypeDialog.CUSTOM.copy(
        details = rrule?.let { rrule ->
            val params: Map<String, String> = rrule
                .substringAfter("RRULE:")
                .split(";")
                .map { it.split("=").let { it[0] to it[1] } }
                .toMap()
            // A missing UNTIL yields null, meaning the repeat has no end.
            val until = parseUntilRruleString(params["UNTIL"])
            // A missing or non-numeric INTERVAL falls back to 1.
            val interval = params["INTERVAL"]?.toIntOrNull() ?: 1
            val freq = params["FREQ"]

            (when (freq) {
                "DAILY" -> {
                    // BYDAY only has to be present for weekends to be skipped; its value is not
                    // read. This matches toRrule, which writes a weekday-only BYDAY when
                    // skipWeekends is set.
                    val skipWeekends = params.containsKey("BYDAY")
                    RepeatCustomDialog.CustomRepeat.Daily(interval, skipWeekends, until)
                }
                "WEEKLY" -> {
                    // WEEKLY requires BYDAY, or the !! throws. Each comma-separated code is
                    // resolved by fromShort, not by toWeekDay.
                    val weekDayList = params["BYDAY"]!!.split(",").map { day ->
                        RepeatEveryWeekDialog.WeekDay.fromShort(day)
                    }
                    RepeatCustomDialog.CustomRepeat.Weekly(interval, weekDayList, until)
                }
                "MONTHLY" -> {
                    val monthlyRepeat =
                        (if (params.containsKey("BYDAY")) {
                            params["BYDAY"]!!.let { byDay ->
                                // A leading minus counts the week from the end of the month
                                if (byDay.startsWith("-")) {
                                    // The single digit after the minus becomes a negative week.
                                    // For example "-1FR" gives week -1 with day code "FR".
                                    val week = -byDay.substring(1, 2).toInt()
                                    RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek(week, weekDay = byDay.substring(2).toWeekDay())
                                } else {
                                    RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek(byDay.take(1).toInt(), weekDay = byDay.substring(1).toWeekDay())
                                }
                            }
                        } else if (params.containsKey("BYMONTHDAY")) {
                            params["BYMONTHDAY"]!!.split(",").let {
                                RepeatEveryMonthDialog.MonthlyRepeat.FixedDate(dateList = it.map { it.toInt() })
                            }
                        } else {
                            // Unlike the EVERY_MONTH branch, a monthly custom rule with neither
                            // BYDAY nor BYMONTHDAY gets a default FixedDate instead of null
                            // details.
                            RepeatEveryMonthDialog.MonthlyRepeat.FixedDate(dateList = listOf(2))
                        })
                    RepeatCustomDialog.CustomRepeat.Monthly(interval, monthlyRepeat, until)
                }
                "YEARLY" -> {
                    val yearRepeat =
                        if (params.containsKey("BYDAY")) {
                            params["BYDAY"]!!.let { byDay ->
                                RepeatEveryYearDialog.YearRepeat.DayOfWeek(
                                    byDay.take(1).toInt(),
                                    weekDay = byDay.substring(1).toWeekDay(),
                                    monthNumber = params["BYMONTH"]!!.toInt() - 1
                                )
                            }
                        } else if (params.containsKey("BYMONTHDAY")) {
                            params["BYMONTHDAY"]!!.split(",")
                                .map { it.toInt() }
                                .let {
                                    RepeatEveryYearDialog.YearRepeat.FixedDate(
                                        dayNumber = it.first(),
                                        monthNumber = params["BYMONTH"]!!.toInt() - 1
                                    )
                                }
                        } else {
                            // Likewise, a yearly custom rule with neither BYDAY nor BYMONTHDAY
                            // gets a default FixedDate, so Yearly always has a yearRepeat.
                            RepeatEveryYearDialog.YearRepeat.FixedDate(
                                dayNumber = 1,
                                monthNumber = 1,
                            )
                        }
                    RepeatCustomDialog.CustomRepeat.Yearly(interval, yearRepeat, until)
                }
                else -> null
            })?.let {
                // Any FREQ value other than the four handled leaves details null, and the plain
                // CUSTOM preset is returned.
                RepeatTypeDialog.Repeat.Details.CustomDetails(
                    it,
                )
            }
        }
    )
    // An unrecognized frequency becomes NEVER, so the task shows as not repeating.
    RecurrenceFrequencyType.UNKNOWN__ -> RepeatTypeDialog.NEVER
}

/**
 * This is the reverse of the frequency part of toRepeatType. Any Repeat that is not one of the six
 * presets, NEVER included, gives null.
 */
fun RepeatTypeDialog.Repeat.toRecurrenceFrequencyType() = when (this) {
    RepeatTypeDialog.EVERY_DAY -> RecurrenceFrequencyType.Day
    RepeatTypeDialog.EVERY_WORKDAY -> RecurrenceFrequencyType.BusinessDay
    RepeatTypeDialog.EVERY_WEEK -> RecurrenceFrequencyType.Week
    RepeatTypeDialog.EVERY_MONTH -> RecurrenceFrequencyType.Month
    RepeatTypeDialog.EVERY_YEAR -> RecurrenceFrequencyType.Year
    RepeatTypeDialog.CUSTOM -> RecurrenceFrequencyType.Custom
    else -> null
}

/**
 * Builds "RRULE:" followed by the rule body, then ";WKST=..", then the DTSTART part if there is
 * one. If no body can be built, the result is null and neither WKST nor DTSTART is emitted. For
 * example, EVERY_DAY with includeDtStart false gives "RRULE:FREQ=DAILY;WKST=" plus the two-letter
 * week-start code.
 */
fun RepeatTypeDialog.Repeat.toRrule(
    startAtDate: Calendar?,
    firstDayOfWeek: Int,
    includeDtStart: Boolean = true,
    ignoreSkipWeekend: Boolean = false,
): String? {
    // 0 starts the week on Sunday, anything else on Monday (as calendar day ints)
    val firstDayOfWeek = if (firstDayOfWeek == 0) 1 else 2

    // DTSTART keeps only the calendar date, fixed at midnight with a "Z" suffix. Calendar.MONTH is
    // 0-based, hence the +1. A null start or includeDtStart false gives an empty string.
    val dtStart =
        if (startAtDate != null && includeDtStart) ";DTSTART=" + DateTimeValueImpl(
            startAtDate[Calendar.YEAR],
            startAtDate[Calendar.MONTH] + 1,
            startAtDate[Calendar.DAY_OF_MONTH],
            0,
            0,
            0
        ) + "Z"
        else ""

    // The week-start code is the first two letters of the day title, uppercased with Locale.ROOT
    // so device locale rules cannot change the letters.
    val wkst = ";WKST=${
        RepeatEveryWeekDialog.WeekDay.fromCalendarDayInt(firstDayOfWeek).title.take(2)
            .uppercase(Locale.ROOT)
    }"

    val rrule = when (this) {
        RepeatTypeDialog.EVERY_DAY -> {
            "FREQ=DAILY"
        }
        RepeatTypeDialog.EVERY_WORKDAY -> {
            "FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR"
        }
        RepeatTypeDialog.EVERY_WEEK -> {
            // The days come from getSelectedWeekDays, which is given startAtDate.
            val selectedDays = getSelectedWeekDays(startAtDate)
            val days = selectedDays.map { it.title.take(2).uppercase(Locale.ROOT) }.joinToString(",")
            "FREQ=WEEKLY;BYDAY=$days"
        }
        RepeatTypeDialog.EVERY_MONTH -> {
            // A null monthlyRepeat produces no rule, and the whole method then returns null.
            when (val monthlyRepeat = monthlyRepeat) {
                is RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek -> {
                    "FREQ=MONTHLY;INTERVAL=1;BYDAY=${monthlyRepeat.weekNumber}${monthlyRepeat.weekDay.short}"
                }
                is RepeatEveryMonthDialog.MonthlyRepeat.FixedDate -> {
                    "FREQ=MONTHLY;INTERVAL=1;BYMONTHDAY=${monthlyRepeat.dateList.joinToString(",")}"
                }
                null -> null
            }
        }
        RepeatTypeDialog.EVERY_YEAR -> {
            // monthNumber is 0-based in the model and written as 1-based BYMONTH, so monthNumber 2
            // becomes BYMONTH=3.
            when (val yearRepeat = yearRepeat) {
                is RepeatEveryYearDialog.YearRepeat.DayOfWeek -> {
                    "FREQ=YEARLY;INTERVAL=1;BYMONTH=${yearRepeat.monthNumber + 1};BYDAY=${yearRepeat.weekNumber}${yearRepeat.weekDay.short}"
                }
                is RepeatEveryYearDialog.YearRepeat.FixedDate -> {
                    "FREQ=YEARLY;INTERVAL=1;BYMONTH=${yearRepeat.monthNumber + 1};BYMONTHDAY=${yearRepeat.dayNumber}"
                }
                null -> null
            }
        }
        RepeatTypeDialog.CUSTOM -> {
            when (val it = customRepeat) {
                is RepeatCustomDialog.CustomRepeat.Daily -> {
                    // Setting ignoreSkipWeekend drops the weekday BYDAY even when skipWeekends is
                    // set, so the rule repeats on every day at the given interval.
                    val byDay = if (it.skipWeekends && !ignoreSkipWeekend) ";BYDAY=MO,TU,WE,TH,FR" else ""
                    "FREQ=DAILY;INTERVAL=${it.repeatEvery}" + byDay + getUntilRruleString(it.endRepeat)
                }

                is RepeatCustomDialog.CustomRepeat.Weekly -> {
                    "FREQ=WEEKLY;INTERVAL=${it.repeatEvery};BYDAY=" + it.weekDays.map { it.short }.joinToString(",") + getUntilRruleString(it.endRepeat)
                }

                is RepeatCustomDialog.CustomRepeat.Monthly -> {
                    // Each custom branch appends its UNTIL suffix after its own parameters, so
                    // UNTIL always comes after INTERVAL and BYxxx in the body.
                    when (it.monthlyRepeat) {
                        is RepeatEveryMonthDialog.MonthlyRepeat.DayOfWeek -> {
                            "FREQ=MONTHLY;INTERVAL=${it.repeatEvery};BYDAY=${it.monthlyRepeat.weekNumber}${it.monthlyRepeat.weekDay.short}" + getUntilRruleString(it.endRepeat)
                        }
                        is RepeatEveryMonthDialog.MonthlyRepeat.FixedDate -> {
                            "FREQ=MONTHLY;INTERVAL=${it.repeatEvery};BYMONTHDAY=${it.monthlyRepeat.dateList.joinToString(",")}" + getUntilRruleString(it.endRepeat)
                        }
                    }
                }

                is RepeatCustomDialog.CustomRepeat.Yearly -> {
                    when (it.yearlyRepeat) {
                        is RepeatEveryYearDialog.YearRepeat.DayOfWeek -> {
                            "FREQ=YEARLY;INTERVAL=${it.repeatEvery};BYMONTH=${it.yearlyRepeat.monthNumber + 1};BYDAY=${it.yearlyRepeat.weekNumber}${it.yearlyRepeat.weekDay.short}" + getUntilRruleString(it.endRepeat)
                        }
                        is RepeatEveryYearDialog.YearRepeat.FixedDate -> {
                            "FREQ=YEARLY;INTERVAL=${it.repeatEvery};BYMONTH=${it.yearlyRepeat.monthNumber + 1};BYMONTHDAY=${it.yearlyRepeat.dayNumber}" + getUntilRruleString(it.endRepeat)
                        }
                    }
                }

                // A CUSTOM repeat without customRepeat produces no rule, so the method returns
                // null.
                null -> null
            }
        }
        else -> null
    }

    return rrule?.let { "RRULE:$it$wkst$dtStart" }
}

/**
 * A null date gives an empty string, so callers can always append the result. Otherwise it gives
 * ";UNTIL=" with the date at midnight and a "Z" suffix.
 */
fun getUntilRruleString(until: Calendar?): String {
    return until?.run {
        val dtEnd =
            ";UNTIL=" + DateTimeValueImpl(this[Calendar.YEAR], this[Calendar.MONTH] + 1, this[Calendar.DAY_OF_MONTH], 0, 0, 0).toString() + "Z"

        dtEnd
    }.orEmpty()
}

/**
 * Reads the first eight characters as year, month and day. The 1-based month is converted to
 * Calendar's 0-based month. A string shorter than eight characters, or with non-digits there,
 * throws. Anything after the date, such as a time or a "Z", is ignored.
 */
fun parseUntilRruleString(until: String?): Calendar? {
    return if (until == null) {
        null
    } else {
        // A new GregorianCalendar starts at the current moment in the default time zone. Every
        // field down to milliseconds is then overwritten, so the result is midnight local time on
        // the parsed date.
        GregorianCalendar().apply {
            set(Calendar.YEAR, until.substring(0, 4).toInt())
            set(Calendar.MONTH, until.substring(4, 6).toInt() - 1)
            set(Calendar.DAY_OF_MONTH, until.substring(6, 8).toInt())

            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}

/**
 * True only when the task belongs to neither a team nor a project.
 */
fun TaskF.isInWorkspace(): Boolean = this.team == null && this.project == null

fun TaskF.getUserSpaceShort(): UserSpaceShort = UserSpaceShort(
    workspaceId = this.workspace.id,
    projectId = this.project?.id,
    teamId = this.team?.id,
)

/*Timeblocks*/
fun TaskF.timeblockFragments(): List<TimeblockF> = timeblocks.map { it.timeblockF }

/**
 * Each timeblock fragment is transformed and then wrapped back into the task's Timeblock type,
 * keeping list order.
 */
fun TaskF.mapTimeblocks(function: (TimeblockF) -> TimeblockF): List<TaskF.Timeblock> =
    timeblockFragments().map { function(it).toTaskTimeblock() }

/**
 * Replaces every timeblock whose id matches and keeps the order. If no id matches, the list is
 * left as it was and nothing is added.
 */
fun TaskF.replaceTimeblock(timeblock: TimeblockF): TaskF {
    return copy(timeblocks = mapTimeblocks { if (it.id == timeblock.id) timeblock else it })
}

/*Attachments*/
fun AttachmentF.toTaskAttachment(): TaskF.Attachment = TaskF.Attachment(this)
/**
 * Unwraps each attachment into its fragment so ids can be compared directly.
 */
fun TaskF.attachmentFragments(): List<AttachmentF> = attachments.map { it.attachmentF }
fun TaskF.mapAttachments(function: (AttachmentF) -> AttachmentF): List<TaskF.Attachment> =
    attachmentFragments().map { function(it).toTaskAttachment() }

/**
 * Removes every attachment with the given id; an unknown id leaves the list unchanged. A copy is
 * returned and this task is not changed.
 */
fun TaskF.deleteAttachment(id: String): TaskF {
    return copy(attachments = attachments.filterNot { it.attachmentF.id == id })
}

fun TaskF.addOrReplaceAttachment(attachmentF: AttachmentF): TaskF {
    // An existing attachment with the same id is replaced where it stands, so its position is
    // kept.
    val updatedAttachments = if (attachmentFragments().any { it.id == attachmentF.id }) {
        mapAttachments { att -> if (att.id == attachmentF.id) attachmentF else att }
    } else {
        // A new id is appended at the end of the list.
        attachments + attachmentF.toTaskAttachment()
    }
    return copy(attachments = updatedAttachments)
}

/*Subtasks*/
fun TaskF.subtaskFragments(): List<SubtaskF> = subtasks.map { it.subtaskF }

/**
 * Keeps only the task id and, for each timeblock, its id, start time and assignee user id. The
 * assignee is null when any link in the timeblock, assignee, user chain is null.
 */
fun TaskF.toCalendarTask(): UserScheduleDotsQuery.Task =
    UserScheduleDotsQuery.Task(
        id = id,
        timeblocks = timeblockFragments().map { tb ->
            UserScheduleDotsQuery.Timeblock(
                id = tb.id,
                startAt = tb.startAt,
                assignee = tb.assignee?.userF?.id?.let { UserScheduleDotsQuery.Assignee(it) }
            )
        }
    )
