/*
 * Converts the JSON response of UserScheduleDotsQuery into nested Kotlin objects and back. Each
 * nested object has its own adapter. Parsing starts at Data, goes to Board, and Board fans out
 * into lists of users, tasks and scheduled events. Those lead on to timeblocks, assignees,
 * participants and their users. Adapters reach each other through obj(), which opens and closes
 * the JSON object around the inner fromJson and toJson, so those bodies only read or write fields.
 * Fields are read in whatever order the reader yields them, while toJson writes them in the fixed
 * order of each RESPONSE_NAMES list.
 */
package com.obvolin.obvolin.Queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Queries.UserScheduleDotsQuery
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.UserFImpl_ResponseAdapter

object UserScheduleDotsQuery_ResponseAdapter {
    /**
     * Like every adapter here, fromJson expects an object that its caller has already opened and
     * reads only that object's fields.
     */
    object Data : Adapter<UserScheduleDotsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Data {
            var _board: UserScheduleDotsQuery.Board? = null
            while(true) {
                // selectName gives the position of the current field name within RESPONSE_NAMES,
                // and any result outside the listed indices ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _board = Board.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without board leaves _board null, and !! then throws a
            // NullPointerException rather than building a Data with a missing field.
            return UserScheduleDotsQuery.Data(
                    board = _board!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Data) {
            writer.name("board")
            Board.obj().toJson(writer, customScalarAdapters, value.board)
        }

        /**
         * The position of each name fixes the index matched in fromJson, so board is index 0.
         */
        val RESPONSE_NAMES: List<String> = listOf("board")
    }

    object Board : Adapter<UserScheduleDotsQuery.Board> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Board {
            var _users: List<UserScheduleDotsQuery.User?>? = null
            var _tasks: List<UserScheduleDotsQuery.Task?>? = null
            var _scheduledEvents: List<UserScheduleDotsQuery.ScheduledEvent?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each user object so that User.fromJson can rewind it, and
                    // nullable() admits null elements. A users array of [null, {...}] becomes a
                    // two-element list whose first element is null.
                    0 -> _users = User.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    1 -> _tasks = Task.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    2 -> _scheduledEvents = ScheduledEvent.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three lists are required. An empty array gives an empty list, but a missing key
            // makes the matching !! throw.
            return UserScheduleDotsQuery.Board(
                    users = _users!!,
                    tasks = _tasks!!,
                    scheduledEvents = _scheduledEvents!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Board) {
            writer.name("users")
            User.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.users)
            writer.name("tasks")
            Task.obj().nullable().list().toJson(writer, customScalarAdapters, value.tasks)
            writer.name("scheduledEvents")
            ScheduledEvent.obj().nullable().list().toJson(writer, customScalarAdapters, value.scheduledEvents)
        }

        /**
         * Indices 0, 1 and 2 map to users, tasks and scheduledEvents in the when above. Reordering
         * this list without changing those branches would store values in the wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("users", "tasks", "scheduledEvents")
    }

    object User : Adapter<UserScheduleDotsQuery.User> {
        /**
         * The user has no fields of its own to match, so the whole object is handed to the UserF
         * fragment adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.User {
            // rewind() returns the buffered reader to the start of the user object so the fragment
            // adapter sees every field. This depends on Board reading users through obj(true).
            reader.rewind()
            val userF: UserF = UserFImpl_ResponseAdapter.UserF.fromJson(reader, customScalarAdapters)
            return UserScheduleDotsQuery.User(
              userF = userF
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.User) {
            // The fragment's fields are written straight into the object opened by the obj(true)
            // wrapper, so each user appears as one flat object.
            UserFImpl_ResponseAdapter.UserF.toJson(writer, customScalarAdapters, value.userF)
        }
    }

    object Task : Adapter<UserScheduleDotsQuery.Task> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Task {
            var _id: String? = null
            var _timeblocks: List<UserScheduleDotsQuery.Timeblock>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Timeblock elements have no nullable(), so a null element inside the array
                    // fails to parse, and the list itself is required as well.
                    1 -> _timeblocks = Timeblock.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserScheduleDotsQuery.Task(
                    id = _id!!,
                    timeblocks = _timeblocks!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Task) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("timeblocks")
            Timeblock.obj().list().toJson(writer, customScalarAdapters, value.timeblocks)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "timeblocks")
    }

    object Timeblock : Adapter<UserScheduleDotsQuery.Timeblock> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Timeblock {
            var _id: String? = null
            // startAt is read through NullableAnyAdapter, which accepts any JSON value, including
            // null. The value is kept in that untyped form with no type check.
            var _startAt: Any? = null
            var _assignee: UserScheduleDotsQuery.Assignee? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _startAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _assignee = Assignee.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id is required here, so a timeblock whose startAt or assignee is missing or
            // null is still built, with those fields left null.
            return UserScheduleDotsQuery.Timeblock(
                    id = _id!!,
                    startAt = _startAt,
                    assignee = _assignee
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Timeblock) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("startAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startAt)
            writer.name("assignee")
            // Through nullable(), a null assignee is written as a JSON null rather than an object.
            Assignee.obj().nullable().toJson(writer, customScalarAdapters, value.assignee)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "startAt", "assignee")
    }

    object Assignee : Adapter<UserScheduleDotsQuery.Assignee> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Assignee {
            var _id: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Assignee reads just its id, and a missing id makes the !! below throw.
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserScheduleDotsQuery.Assignee(
                    id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Assignee) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES: List<String> = listOf("id")
    }

    object ScheduledEvent : Adapter<UserScheduleDotsQuery.ScheduledEvent> {
        /**
         * ScheduledEvent follows the same pattern as Timeblock: id is required, startAt is untyped
         * and may be null, and participants replace the single assignee.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.ScheduledEvent {
            var _id: String? = null
            var _startAt: Any? = null
            var _participants: List<UserScheduleDotsQuery.Participant>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _startAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // participants is a required list whose elements may not be null, unlike the
                    // users and tasks lists in Board.
                    2 -> _participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserScheduleDotsQuery.ScheduledEvent(
                    id = _id!!,
                    startAt = _startAt,
                    participants = _participants!!
            )
        }

        /**
         * Fields are written in the same order as RESPONSE_NAMES: id, startAt, then participants.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.ScheduledEvent) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("startAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.startAt)
            writer.name("participants")
            Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "startAt", "participants")
    }

    object Participant : Adapter<UserScheduleDotsQuery.Participant> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.Participant {
            var _id: String? = null
            var _user: UserScheduleDotsQuery.User1? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // user has no nullable(), so the JSON must hold an object at this field. A
                    // missing user leaves _user null and fails at the !! below.
                    1 -> _user = User1.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserScheduleDotsQuery.Participant(
                    id = _id!!,
                    user = _user!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.Participant) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("user")
            // The nested user is written through obj(), which wraps its id in its own JSON object.
            User1.obj().toJson(writer, customScalarAdapters, value.user)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "user")
    }

    object User1 : Adapter<UserScheduleDotsQuery.User1> {
        /**
         * User1 reads only its id directly, with no fragment adapter or buffering, which sets it
         * apart from the top-level User adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserScheduleDotsQuery.User1 {
            var _id: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UserScheduleDotsQuery.User1(
                    id = _id!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserScheduleDotsQuery.User1) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        /**
         * With a single name, index 0 is the only match, and any other result ends the read loop
         * in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("id")
    }
}
