/*
 * Turns generated schedule-event records into values the app can work with: it parses the start,
 * end and remind fields into Joda date-times and builds per-user rank and status, the owning
 * space, and edited attachment lists. The date range and completion checks rely on startAtDate.
 * The attachment edits go through attachmentFragments and mapAttachments and return copies,
 * leaving the receiver unchanged.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.UserParticipantStatus
import org.joda.time.DateTime
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * Uses Joda's full ISO date-time format, with milliseconds and offset, and returns null when
 * startAt is null.
 */
fun ScheduledEventF.startAtDate(): MutableDateTime? =
    startAt?.let { ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime() }

fun UserScheduleDotsQuery.ScheduledEvent.startAtDate(): MutableDateTime? =
    startAt?.let { ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime() }

fun ScheduledEventF.endAtDate(): MutableDateTime? =
    endAt?.let { ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime() }

fun ScheduledEventF.remindAtDate(): MutableDateTime? =
    remindAt?.let { ISODateTimeFormat.dateTime().parseDateTime(it as? String)?.toMutableDateTime() }

/**
 * Both ends are inclusive and are compared as epoch millis, so time zones don't affect the result.
 * An event with no start time is never in range.
 */
fun ScheduledEventF.between(fromDate: DateTime, toDate: DateTime): Boolean =
    startAtDate()?.let { (it.millis >= fromDate.millis) && (it.millis <= toDate.millis) } ?: false

fun ScheduledEventF.between(fromDate: MutableDateTime, toDate: MutableDateTime): Boolean =
    startAtDate()?.let { (it.millis >= fromDate.millis) && (it.millis <= toDate.millis) } ?: false

/**
 * True only when the start lies strictly in the past. An event with no start time is false.
 */
fun ScheduledEventF.canBeCompleted(): Boolean =
    startAtDate()?.let { it.isBeforeNow } ?: false

fun RecurrenceFrequencyType.isEveryDayOrWorkDay() : Boolean =
    (this == RecurrenceFrequencyType.Day) || (this == RecurrenceFrequencyType.BusinessDay)

/**
 * Prefers the project, then the team, then the workspace.
 */
fun ScheduledEventF.getUserSpaceId(): String? = project?.id ?: team?.id ?: workspace.id

fun ScheduledEventF.getUserSpaceShort(): UserSpaceShort =
    UserSpaceShort(workspace.id, project?.id, team?.id)

/**
 * Falls back to the event's own rank when no userId is given, when no participant matches, or when
 * the matching participant has no rank.
 */
fun ScheduledEventF.userRank(userId: String? = null): Double =
    userId?.let { participants.find { it.user?.userF?.id == userId }?.rank } ?: rank

fun ScheduledEventF.userStatus(userId: String? = null): UserParticipantStatus? =
    userId?.let { participants.find { it.user?.userF?.id == userId }?.status } ?: eventStatus

fun List<ScheduledEventF.Participant>.updateRank(newRank: Double, userId: String?): List<ScheduledEventF.Participant> {
    return if (userId != null) {
        toMutableList().apply {
            // A participant without a user id is compared as an empty string. Every matching
            // participant gets the new rank.
            replaceAll { if ((it.user?.userF?.id ?: "") == userId) it.copy(rank = newRank) else it }
        }
    } else
        this
}

fun ScheduledEventF.attachmentFragments(): List<AttachmentF> = attachments.map { it.attachmentF }

fun AttachmentF.toEventAttachment(): ScheduledEventF.Attachment = ScheduledEventF.Attachment(this)

fun ScheduledEventF.mapAttachments(function: (AttachmentF) -> AttachmentF): List<ScheduledEventF.Attachment> =
    attachmentFragments()
        .map(function)
        .map { it.toEventAttachment() }

fun ScheduledEventF.deleteAttachment(id: String): ScheduledEventF {
    val attachments = this.attachments.filter { it.attachmentF.id != id }
    return copy(attachments = attachments)
}

fun ScheduledEventF.addOrReplaceAttachment(attachmentF: AttachmentF): ScheduledEventF {
    // An existing attachment with the same id is replaced where it stands; otherwise the new one
    // is added at the end.
    val newList = if (attachmentFragments().any { it.id == attachmentF.id })
        mapAttachments { if (it.id == attachmentF.id) attachmentF else it }
    else
        attachments + attachmentF.toEventAttachment()
    return copy(attachments = newList)
}
