/*
 * Holds the draft of an event being created as BehaviorSubjects, one per form field, so screens
 * can subscribe to the latest value and push edits with onNext. As a Singleton, one instance is
 * shared by every injected consumer, so values persist between dialogs until clear() resets them.
 * startDate, endDate, selectedWorkspace and organizer start with no value, so reading their value
 * before clear() or an explicit onNext yields null.
 */
package com.obvolin.obvolin.ui.event

import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog

import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.SECOND

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddEventState @Inject constructor(private val viewerRepository: ViewerRepository) {

	var startDate: BehaviorSubject<Calendar> = BehaviorSubject.create()

	var endDate: BehaviorSubject<Calendar> = BehaviorSubject.create()

	var eventName: BehaviorSubject<String> = BehaviorSubject.createDefault("")

	var eventLocation: BehaviorSubject<String> = BehaviorSubject.createDefault("")

	var eventDescription: BehaviorSubject<String> = BehaviorSubject.createDefault("")

	var eventColor: BehaviorSubject<CardColor> = BehaviorSubject.createDefault(CardColor.fromString("blue"))

	var remindPeriod: BehaviorSubject<RemindPeriod> = BehaviorSubject.createDefault(RemindPeriod.None)

	val repeatType: BehaviorSubject<RepeatTypeDialog.Repeat> = BehaviorSubject.createDefault(RepeatTypeDialog.NEVER)

	val repeatDueDate: BehaviorSubject<RepeatDueDateDialog.DueDate> = BehaviorSubject.createDefault(RepeatDueDateDialog.NOT_SET)

	var selectedWorkspace: BehaviorSubject<UserSpace> = BehaviorSubject.create()

	/**
	 * Starts with the current user as the single participant, flagged true, when the selected user
	 * space is marked isMyWork; a null or other space gives an empty list. If that space is
	 * isMyWork and getCurrentUser() returns null, the !! throws.
	 */
	var participants: BehaviorSubject<List<Participant>> =
		BehaviorSubject.createDefault(
			if ((viewerRepository.selectedUserSpace.value)?.isMyWork == true) {
				listOf(Participant.User(viewerRepository.getCurrentUser()!!, true))
			} else {
				emptyList()
			}
		)
	var organizer: BehaviorSubject<UserF> = BehaviorSubject.create()
	val selectedRecurrenceType = BehaviorSubject.createDefault<RecurrenceType>(RecurrenceType.Single)

	fun clear() {
		eventName.onNext("")
		eventLocation.onNext("")
		eventDescription.onNext("")
		eventColor.onNext((CardColor.fromString("blue")))
		// Truncates to the whole hour, then moves one hour ahead: 14:37:12 becomes 15:00:00.000.
		startDate.onNext(Calendar.getInstance().apply {
			set(MINUTE, 0)
			set(SECOND, 0)
			set(MILLISECOND, 0)
			add(HOUR_OF_DAY, 1)
		})
		// Copies startDate, so it must run after startDate's onNext; the result is one hour later,
		// 16:00 in that example.
		endDate.onNext(Calendar.getInstance().apply {timeInMillis = startDate.value!!.timeInMillis
			add(HOUR_OF_DAY, 1)
		})
		remindPeriod.onNext(RemindPeriod.None)
		repeatType.onNext(RepeatTypeDialog.NEVER)
		repeatDueDate.onNext(RepeatDueDateDialog.NOT_SET)
		participants.onNext(
			if ((viewerRepository.selectedUserSpace.value)?.isMyWork == true) {
				listOf(Participant.User(viewerRepository.getCurrentUser()!!, true))
			} else {
				emptyList()
			}
		)
		// Throws if there is no current user.
		organizer.onNext(viewerRepository.getCurrentUser()!!)
		selectedRecurrenceType.onNext(RecurrenceType.Single)
	}
}
