/*
 * Loads, pages, creates and deletes chat messages attached to a referenced item through an Apollo
 * GraphQL client, and mirrors each result into CommentsCacheHelper. loadLatestChatMessages clears
 * the cache and the paging cursor when subscribed, then stores the first page and keeps the
 * server's timestamp as the cursor. loadMore reads that cursor to fetch the next page and replaces
 * it, so paging continues until the server returns no timestamp. Create and delete change the
 * cache only after the mutation completes, and each returned Completable subscribes on the io
 * scheduler.
 */
package com.obvolin.obvolin.network.comments

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Comments.CreateChatMessageMutation
import com.obvolin.obvolin.Comments.DeleteChatMessageMutation
import com.obvolin.obvolin.Comments.GetChatMessagesQuery
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.ChatMessageF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper
import com.obvolin.obvolin.type.ChatMessageKind
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.type.CreateChatMessageInput
import com.obvolin.obvolin.type.DeleteChatMessageInput
import com.obvolin.obvolin.type.GetChatMessagesInput
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.joda.time.MutableDateTime
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommentsService @Inject constructor(
    private val apolloMutationClientHolder: ApolloMutationClientHolder,
    private val cacheHelper: CommentsCacheHelper
) {

    private val apolloClient: ApolloClient = apolloMutationClientHolder.apolloClient

    /**
     * Cursor for the next page, shared across threads. It is null before any first page, after a
     * reset, or when the server sent no timestamp, and in those cases loadMore does nothing.
     */
    @Volatile
    private var loadMoreDetails: LoadMoreDetails? = null

    fun loadLatestChatMessages(id: String, type: ChatMessageReferenceKind): Completable {
        return apolloClient.query(getChatMessagesQuery(id, type))
            .rxSingle()
            .doOnSubscribe {
                // Locks on the service instance, the same lock loadMore holds while it checks and
                // appends a page, so a reset cannot interleave with an append.
                synchronized(this@CommentsService) {
                    loadMoreDetails = null
                    cacheHelper.resetComments()
                }
            }
            .toCompletable { data ->
                val timestamp = data.getChatMessages.timestamp
                // A missing timestamp leaves the cursor null, which ends paging.
                loadMoreDetails = timestamp?.let { LoadMoreDetails(id, type, it.toString()) }
                // Null entries and entries without the fragment are skipped.
                val messages = data.getChatMessages.chatMessages.mapNotNull { it?.chatMessageF }
                cacheHelper.setLatestComments(messages, id)
                return@toCompletable true
            }
            .doOnError { cacheHelper.setLoadingError() }
            .subscribeOn(Schedulers.io())
    }

    fun loadMore(): Completable {
        // The cursor is read once into moreDetails, so the identity check in the callback compares
        // against the cursor this request was built from.
        return loadMoreDetails.let { moreDetails ->
            if (moreDetails == null) return Completable.complete()
            apolloClient.query(getChatMessagesQuery(moreDetails.id, moreDetails.type, moreDetails.timestamp))
                .rxSingle()
                .toCompletable { data ->
                    synchronized(this@CommentsService) {
                        // A page whose cursor was replaced or cleared meanwhile is dropped.
                        if (loadMoreDetails !== moreDetails) return@toCompletable true
                        val timestamp = data.getChatMessages.timestamp
                        loadMoreDetails = timestamp?.let {
                            LoadMoreDetails(moreDetails.id, moreDetails.type, it.toString())
                        }
                        val messages = data.getChatMessages.chatMessages.mapNotNull { it?.chatMessageF }
                        cacheHelper.addMoreComments(messages)
                    }
                    return@toCompletable true
                }
                .subscribeOn(Schedulers.io())
        }
    }

    fun createChatMessage(
        id: String,
        type: ChatMessageReferenceKind,
        message: String,
        user: UserF,
        replyId: String? = null
    ): Completable {
        // The message id is made on the client so that the cached copy built after success carries
        // the same id that was sent to the server.
        val messageId = ObjectId.get().toHexString()
        val mutationId = UUID.randomUUID().toString()
        // The replied-to message is taken from the cache. If it is not cached, no reply preview is
        // built and no reply id is sent.
        val replyTo = replyId?.let { cacheHelper.findComment(it) }
        val reply = replyTo?.let {
            ChatMessageF.Reply(
                id = it.id,
                creator = it.creator?.userF?.let { user -> ChatMessageF.Creator1(user) },
                plainMessage = it.plainMessage
            )
        }

        // Each call gets a fresh UUID as its transaction value.
        val createChatMessageMutation = CreateChatMessageMutation(
            transaction = Optional.present(mutationId),
            input = CreateChatMessageInput(
                id = messageId,
                message = message,
                refId = id,
                refType = type,
                reply = replyTo?.id.toOptionalOrAbsent()
            )
        )

        // A failed mutation skips doOnComplete, so the cache is left unchanged.
        return apolloClient.mutation(createChatMessageMutation)
            .rxSingle()
            .toCompletable { it.createChatMessage }
            .doOnComplete {
                // Insert the sent message into the local cache once the server accepted it
                val newMessage = ChatMessageF(
                    id = messageId,
                    creator = ChatMessageF.Creator(user),
                    acl = ChatMessageF.Acl(delete = true, edit = true),
                    createdAt = MutableDateTime().toString(),
                    kind = ChatMessageKind.UserMessage,
                    message = message,
                    plainMessage = message,
                    reply = reply,
                    task = if (type == ChatMessageReferenceKind.Task) ChatMessageF.Task(id) else null,
                    scheduledEvent = if (type == ChatMessageReferenceKind.ScheduledEvent) ChatMessageF.ScheduledEvent(id) else null,
                    attachments = emptyList()
                )

                // The cached copy is built locally rather than fetched. The sender is given delete
                // and edit rights, createdAt comes from the device clock, and only the matching
                // task or scheduledEvent link is set from the reference type.
                cacheHelper.addNewComments(newMessage)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Removes the message from the cache only after the server mutation completes.
     */
    fun deleteChatMessage(id: String): Completable {
        val mutationId = UUID.randomUUID().toString()
        val deleteChatMessageMutation = DeleteChatMessageMutation(
            transaction = Optional.present(mutationId),
            input = DeleteChatMessageInput(id)
        )

        return apolloClient.mutation(deleteChatMessageMutation)
            .rxSingle()
            .toCompletable { it.deleteChatMessage }
            .doOnComplete { cacheHelper.deleteComments(id) }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * Requests pages of at most 50 messages. With no timestamp the first page is returned, and
         * with a cursor timestamp the next page is returned.
         */
        fun getChatMessagesQuery(
            id: String,
            type: ChatMessageReferenceKind,
            timestamp: String? = null
        ): GetChatMessagesQuery =
            GetChatMessagesQuery(
                input = GetChatMessagesInput(
                    limit = Optional.present(50.0),
                    refId = id,
                    refType = type,
                    timestamp = timestamp.toOptionalOrAbsent()
                )
            )
    }
}
