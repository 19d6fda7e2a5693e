/*
 * Holds the chat messages of one task or scheduled event and publishes each change through a
 * BehaviorSubject, which replays the latest Data to new subscribers. setLatestComments binds that
 * id. Every change builds a new list and emits it in a new Data.
 */
package com.obvolin.obvolin.storage.comments

import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.fragment.ChatMessageF
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentsCacheHelper @Inject constructor() {
    @Volatile
    var id: String? = null

    /**
     * Starts as Data(null, true), which is the same value resetComments restores.
     */
    val comments: BehaviorSubject<Data<List<ChatMessageF>>> =
        BehaviorSubject.createDefault(Data<List<ChatMessageF>>(null, true))

    fun setLatestComments(messages: List<ChatMessageF>, id: String) {
        this.id = id
        this.comments.onNext(Data(messages))
    }

    fun addMoreComments(messages: List<ChatMessageF>) {
        val list = comments.value?.content ?: emptyList()
        // The new batch goes after the comments already held.
        this.comments.onNext(Data(list + messages))
    }

    fun addNewComments(message: ChatMessageF) {
        // Keeps only messages whose task id, or else their scheduled-event id, equals the bound
        // id. While id is null, nothing matches.
        val id = message.task?.id ?: message.scheduledEvent?.id ?: ""
        if (id != this.id) {
            return
        }

        // A message whose id is already known is replaced in place rather than added twice.
        if (containsComment(message.id)) {
            updateComments(message)
            return
        }

        val list = comments.value?.content ?: emptyList()
        // New messages go first, whereas addMoreComments appends instead.
        this.comments.onNext(Data(listOf(message) + list))
    }

    fun updateComments(message: ChatMessageF) {
        val id = message.task?.id ?: message.scheduledEvent?.id ?: ""
        if (id != this.id) {
            return
        }

        val list = (comments.value?.content ?: emptyList()).map { if (it.id == message.id) message else it }
        this.comments.onNext(Data(list))
    }

    fun deleteComments(messageId: String) {
        val list = (comments.value?.content ?: emptyList()).toMutableList()
        // An unknown id still emits an unchanged copy of the list.
        list.removeAll { it.id == messageId }
        this.comments.onNext(Data(list))
    }

    fun setLoadingError() {
        this.comments.onNext(Data(null, isError = true))
    }

    fun resetComments() {
        this.id = null
        this.comments.onNext(Data(null, true))
    }

    fun containsComment(id: String): Boolean {
        return (comments.value?.content ?: emptyList()).any { it.id == id }
    }

    fun findComment(id: String): ChatMessageF? {
        return (comments.value?.content ?: emptyList()).firstOrNull { it.id == id }
    }
}
