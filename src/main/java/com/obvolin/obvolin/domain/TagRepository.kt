/*
 * Wraps TagService for creating, listing, linking and unlinking tags and returns the service's Rx
 * streams. Only the tag list is altered, by putting a loading state in front of it.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.network.tag.TagService
import com.obvolin.obvolin.type.RecurrenceScope
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagRepository @Inject constructor(
    val tagService: TagService
) {

    fun createTag(workspaceId: String, id: String, name: String): Completable {
        return tagService.createTag(workspaceId, id, name)
    }

    /**
     * On every subscription, Data(isLoading = true) is emitted first, before any item from the
     * service. This lets a screen show progress at once.
     */
    fun getTags(workspaceId: String): Observable<Data<List<TagF>>> {
     return tagService.getTags(workspaceId)
         .startWith(Data(isLoading = true))
    }

    fun linkTags(taskId: String, tags: List<TagF>, recurrenceScope: RecurrenceScope): Completable {
        return tagService.linkTags(taskId, tags, recurrenceScope)
    }

    fun unlinkTags(taskId: String, tags: List<TagF>, recurrenceScope: RecurrenceScope): Completable {
        return tagService.unlinkTags(taskId, tags, recurrenceScope)
    }
}
