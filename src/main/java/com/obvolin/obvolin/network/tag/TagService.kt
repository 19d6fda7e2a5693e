/*
 * Sends tag GraphQL operations: it creates tags, watches a workspace's tag list, and links or
 * unlinks tags on a task. Each mutation first records a fresh random transaction id against the
 * affected entity in the shared transactionIds subject. It sends that id with the mutation and,
 * only after the mutation completes, writes the change into the local cache through TagCacheHelper
 * or TaskCacheHelper. getTags reads through an Apollo normalized-cache watcher rather than a
 * one-shot query.
 */
package com.obvolin.obvolin.network.tag

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Tags.CreateTagMutation
import com.obvolin.obvolin.Tags.LinkTagMutation
import com.obvolin.obvolin.Tags.TagsQuery
import com.obvolin.obvolin.Tags.UnlinkTagMutation
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getTaskFragment
import com.obvolin.obvolin.extensions.getUserSpaceShort
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.storage.tag.TagCacheHelper
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper
import com.obvolin.obvolin.type.CreateTagInput
import com.obvolin.obvolin.type.LinkTagInput
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.UnLinkTagInput
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class TagService @Inject constructor(
    val apolloClient: ApolloClient,
    val cacheHelper: TagCacheHelper,
    val viewerRepository: ViewerRepository,
    val taskCacheHelper: TaskCacheHelper,
    @param:Named("TransactionIds") private val transactionIds:
    BehaviorSubject<MutableMap<String, MutableList<String>>>
) {

    /**
     * andThen starts the cache write only once the mutation Completable completes; if it errors,
     * the write is skipped and the error propagates.
     */
    fun createTag(workspaceId: String, id: String, name: String): Completable {
        val ti = UUID.randomUUID().toString()
        // The transaction id is mapped to the new tag's id before the request is built, so the
        // entry exists before any response arrives.
        transactionIds.addEntry(ti, id)

        return CreateTagMutation(ti.toOptional(), CreateTagInput(id, name, workspaceId))
            .let { apolloClient.mutation(it).rxSingle().toCompletable { it.createTag } }
            .andThen(Completable.fromAction { cacheHelper.createTag(workspaceId, id, name) })
    }

    fun getTags(workspaceId: String): Observable<Data<List<TagF>>> =
        TagsQuery(workspaceId)
            .let { apolloClient.query(it).watch().asObservable().subscribeOn(Schedulers.io()) }
            .map { t ->
                when {
                    // Data wins over errors, so a response carrying both is emitted as success; a
                    // null tag list becomes an empty list, and a response with neither data nor
                    // errors reports loading.
                    t.data != null -> t.data?.tags.orEmpty().map { it.tagF }.let { Data(it) }
                    t.errors != null -> Data(isError = true)
                    else -> Data(isLoading = true)
                }
            }

    fun linkTags(taskId: String, tags: List<TagF>, recurrenceScope: RecurrenceScope): Completable {
        val ti = UUID.randomUUID().toString()
        transactionIds.addEntry(ti, taskId)

        return LinkTagMutation(
            ti.toOptional(),
            LinkTagInput(recurrenceScope.toOptional(), tags.map { it.id }.toOptionalOrAbsent(), taskId)
        )
            .let { apolloClient.mutation(it).rxSingle().toCompletable { it.linkTag } }
            .andThen(Completable.fromAction {
                // Each TagF is wrapped in TaskF.Tag to match the fragment's element type and
                // appended to a mutable copy of the existing list.
                updateTaskCache(taskId) { it.copy(tags = it.tags.toMutableList().apply { addAll(tags.map { tag -> TaskF.Tag(tag) }) }) }
            })
    }

    fun unlinkTags(taskId: String, tags: List<TagF>, recurrenceScope: RecurrenceScope): Completable {
        val ti = UUID.randomUUID().toString()
        transactionIds.addEntry(ti, taskId)

        return UnlinkTagMutation(
            ti.toOptional(),
            UnLinkTagInput(recurrenceScope.toOptional(), tags.map { it.id }.toOptionalOrAbsent(), taskId)
        )
            .let { apolloClient.mutation(it).rxSingle().toCompletable { it.unlinkTag } }
            .andThen(Completable.fromAction {
                // removeAll matches by equality, so a cached entry is dropped only when it equals
                // the newly wrapped TaskF.Tag.
                updateTaskCache(taskId) { it.copy(tags = it.tags.toMutableList().apply { removeAll(tags.map { tag -> TaskF.Tag(tag) }) }) }
            })
    }

    /**
     * Returns false only when the task fragment is absent from the Apollo cache; both callers
     * ignore the result.
     */
    private fun updateTaskCache(taskId: String, copyFunction: (TaskF) -> TaskF): Boolean {
        val task = apolloClient.getTaskFragment(taskId) ?: return false

        return copyFunction(task).let { updatedTask ->
            if (task != updatedTask) {
                // The cache is written only when the copy differs, so unlinking a tag the task
                // never had produces an equal copy and no write.
                taskCacheHelper.updateTaskCache(updatedTask, updatedTask.getUserSpaceShort())
            }
            true
        }
    }
}
