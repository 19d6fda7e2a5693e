/*
 * Holds the comment screen's state and passes its actions to CommentsRepository. One subscription
 * made at creation copies the repository's comment stream into LiveData. Loading, paging, sending
 * and deleting start repository calls whose results are not read, apart from a send's status.
 * Outgoing text has its bare links wrapped as markdown, and a chosen reply target is attached to
 * the next message sent.
 */
package com.obvolin.obvolin.ui.comments

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.CommentsRepository
import com.obvolin.obvolin.extensions.observeOnMainThread
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.ui.project.create.CreatingStatus
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A bare link in a message: a host name with an optional scheme and path, at the start of the text
 * or after white space. buildSpannable recognises the same form.
 */
private val TO_MD_REGEX = Regex("(?<=^|\\s)((?:https?://)?(?:www\\.)?[a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9](?:\\.[a-zA-Z]{2,})+[-a-zA-Z0-9()@:%_+.~#?&/=]*)")

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val commentsRepository: CommentsRepository
) : ViewModel() {

    private val disposable = CompositeDisposable()

    val creatingStatus = MutableLiveData<CreatingStatus>(CreatingStatus.None)
    val comments = MutableLiveData<List<CommentListItem>>(emptyList())
    val replyComment = MutableLiveData<CommentListItem?>()
    val isLoading = MutableLiveData(true)
    val isError = MutableLiveData(false)

    // Missing content becomes an empty list, so this stream never puts null into comments.
    init {
        disposable.add(
            commentsRepository.observeComments()
                .observeOnMainThread()
                .subscribe { data ->
                    isLoading.value = data.isLoading
                    isError.value = data.isError
                    comments.value = data.content ?: emptyList()
                }
        )
    }

    fun loadComments(id: String, type: ChatMessageReferenceKind) {
        // The empty error consumer keeps a failure from reaching RxJava's global error handler.
        disposable.add(commentsRepository.loadComments(id, type).subscribe({}, {}))
    }

    fun loadMore() {
        disposable.add(commentsRepository.loadMore().subscribe({}, {}))
    }

    fun addNewMessage(
        id: String,
        type: ChatMessageReferenceKind,
        message: String
    ) {
        val messageString = formatLinksToMarkdown(message)

        // The reply target is read once, when the call is built; it is cleared only on completion,
        // so after an error it is still set.
        disposable.add(
            commentsRepository.createChatMessage(id, type, messageString, replyComment.value?.id)
                .observeOnMainThread()
                .doOnSubscribe {
                    creatingStatus.value = CreatingStatus.Progress
                }
                .doOnComplete {
                    replyComment.value = null
                    creatingStatus.value = CreatingStatus.Completed
                }
                .doOnError {
                    creatingStatus.value = CreatingStatus.Error("Error occurred while adding comment")
                }
                .subscribe({}, {})
        )
    }

    fun formatLinksToMarkdown(input: String): String {
        return TO_MD_REGEX.replace(input) { match ->
            "[${match.value}](${match.value})"
        }
    }

    fun deleteMessage(id: String) {
        disposable.add(
            commentsRepository.deleteChatMessage(id)
                .observeOnMainThread()
                .subscribe({}, {})
        )
    }

    fun reply(commentListItem: CommentListItem) {
        replyComment.value = commentListItem
    }

    fun deleteReply() {
        replyComment.value = null
    }

    // Disposes pending subscriptions, then tells the repository to reset its comments.
    override fun onCleared() {
        disposable.clear()
        commentsRepository.resetComments()
    }

}
