/*
 * Builds the viewer's comment feed from cached chat messages and hands loading, paging, sending
 * and deleting to the comments service. observeComments re-subscribes to the cache whenever the
 * viewer's time format changes. It sorts messages newest first, groups them by calendar day and
 * turns each into a system, own, plain or avatar list item, with one date entry after each day's
 * items. The remaining methods delegate to the service or the cache.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.core.mapData
import com.obvolin.obvolin.extensions.createdAtDate
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.toHoursAndMinutes
import com.obvolin.obvolin.network.comments.CommentsService
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper
import com.obvolin.obvolin.type.ChatMessageKind
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.ui.attachments.Attachment
import com.obvolin.obvolin.ui.comments.CommentListItem
import io.reactivex.Completable
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentsRepository @Inject constructor(
    private val commentsService: CommentsService,
    private val viewerRepository: ViewerRepository,
    private val cache: CommentsCacheHelper
) {

    /**
     * A new list is emitted each time the cache emits a distinct value or the time format changes.
     * switchMap drops the previous cache subscription, so no list is built with an old format.
     * groupBy keeps the order in which keys are first seen, so days also come out newest first.
     */
    fun observeComments(): Observable<Data<List<CommentListItem>>> {
        // Only a change in timeFormat causes a rebuild; other settings changes are ignored here,
        // even though the whole settings object is passed to toHoursAndMinutes.
        return viewerRepository.settings
            .distinctUntilChanged { t1, t2 -> t1.timeFormat == t2.timeFormat }
            .switchMap { viewerSettings ->
                cache.comments
                    .distinctUntilChanged()
                    .mapData { messages ->
                        messages
                            .sortedByDescending { it.createdAtDate() }
                            .groupBy { it.createdAtDate().getDayStart() }
                            .mapValues { (_, value) ->
                                value.mapIndexed { i, message ->
                                    when (message.kind) {
                                        // System messages become items with only an id and trimmed
                                        // text; creator, time and attachments are dropped.
                                        ChatMessageKind.SystemMessage ->
                                            CommentListItem.SystemMessage(
                                                id = message.id,
                                                text = message.message.trim()
                                            )
                                        else -> {
                                            // Authorship is matched by user id against the viewer,
                                            // with getUserId called once per message. Own messages
                                            // skip the avatar check below.
                                            if (message.creator?.userF?.id == viewerRepository.getUserId()) {
                                                CommentListItem.MyTextMessage(
                                                    id = message.id,
                                                    text = message.message.trim(),
                                                    user = message.creator.userF,
                                                    time = message.createdAtDate()
                                                        .toGregorianCalendar()
                                                        .toHoursAndMinutes(viewerSettings),
                                                    reply = message.reply,
                                                    attachments = message.attachments.map {
                                                        // Each attachment becomes a RemoteAttachment with a
                                                        // null second argument; the same mapping is repeated
                                                        // in all three text branches.
                                                        Attachment.RemoteAttachment(
                                                            it.attachmentF,
                                                            null
                                                        )
                                                    },
                                                    deletable = message.acl.delete
                                                )
                                            } else if (value.getOrNull(i + 1)?.creator == message.creator) {
                                                // The day's list is newest first, so i + 1 is the
                                                // next older message. When that message has an equal
                                                // (==) creator, no avatar is shown, so in a run by
                                                // one author only the oldest message gets one.
                                                // Example: [C by Bo, B by Al, A by Al] gives C an
                                                // avatar, B none and A an avatar. For the last
                                                // message getOrNull yields null, which never equals
                                                // a non-null creator.
                                                CommentListItem.TextMessage(
                                                    id = message.id,
                                                    text = message.message.trim(),
                                                    user = message.creator?.userF!!,
                                                    time = message.createdAtDate()
                                                        .toGregorianCalendar()
                                                        .toHoursAndMinutes(viewerSettings),
                                                    reply = message.reply,
                                                    attachments = message.attachments.map {
                                                        Attachment.RemoteAttachment(
                                                            it.attachmentF,
                                                            null
                                                        )
                                                    },
                                                    deletable = message.acl.delete
                                                )
                                            } else {
                                                // Reached for a day's oldest message, and whenever
                                                // the next older message has a different creator.
                                                // The !! throws if the creator or its userF is null.
                                                CommentListItem.TextMessageWithAvatar(
                                                    id = message.id,
                                                    text = message.message.trim(),
                                                    user = message.creator?.userF!!,
                                                    time = message.createdAtDate()
                                                        .toGregorianCalendar()
                                                        .toHoursAndMinutes(viewerSettings),
                                                    reply = message.reply,
                                                    attachments = message.attachments.map {
                                                        Attachment.RemoteAttachment(
                                                            it.attachmentF,
                                                            null
                                                        )
                                                    },
                                                    deletable = message.acl.delete
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            .flatMap { (t, items) ->
                                mutableListOf<CommentListItem>()
                                    .apply {
                                        // A formatter is created per day group with the device
                                        // locale, so a day reads like "05 Mar" in English.
                                        val format = SimpleDateFormat("dd MMM", Locale.getDefault())
                                        addAll(items)
                                        // The date entry is appended after its day's messages.
                                        // With two days the output is [day2 newer, day2 older,
                                        // date day2, day1 newer, day1 older, date day1]. Its id is
                                        // the day key's string form.
                                        add(CommentListItem.DateMessage(
                                            t.toString(),
                                            format.format(Date(t.millis))))
                                    }
                            }
                    }
            }
    }

    fun loadComments(id: String, type: ChatMessageReferenceKind): Completable {
        return commentsService.loadLatestChatMessages(id, type)
    }

    fun loadMore(): Completable {
        return commentsService.loadMore()
    }

    /**
     * Unlike the other calls, this acts on the cache synchronously and returns no Completable.
     */
    fun resetComments() {
        cache.resetComments()
    }

    fun createChatMessage(
        id: String,
        type: ChatMessageReferenceKind,
        message: String,
        replyMessageId: String?
    ): Completable {
        // getCurrentUser is read when this method is called, not on subscribe, so a missing user
        // throws here and does not reach the Completable's error path.
        return commentsService.createChatMessage(
                id, type, message, viewerRepository.getCurrentUser()!!, replyMessageId
        )
    }

    fun deleteChatMessage(id: String): Completable {
        return commentsService.deleteChatMessage(id)
    }
}
