/*
 * Exposes subtask create, delete and update operations as Completables, each forwarding its
 * arguments unchanged to SubtasksService. Because the class is a Singleton, one instance is shared
 * wherever it is injected.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.task.SubtasksService
import com.obvolin.obvolin.network.task.TaskService
import com.obvolin.obvolin.type.RecurrenceScope
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubtaskRepository @Inject constructor(
    private val subtasksService: SubtasksService,
    private val viewerRepository: ViewerRepository,
    private val boardService: BoardService,
    private val apolloClient: ApolloClient,
    private val taskService: TaskService
) {
    /**
     * subtaskId and title may be null and are passed through as given. The Completable comes
     * straight from the service, so nothing here subscribes, caches or retries.
     */
    fun createSubtask(userF: UserF, taskId: String, subtaskId: String?, title:String?, recurrenceScope: RecurrenceScope): Completable {
        return subtasksService.createSubtask(userF,taskId, subtaskId, title, recurrenceScope)
    }

    fun deleteSubtask(subtaskId: String, taskId: String, recurrenceScope: RecurrenceScope): Completable{
        return subtasksService.deleteSubtask(subtaskId, taskId, recurrenceScope)
    }

    /**
     * The previous and the new subtask fragments are forwarded together. position defaults to null
     * when a caller omits it.
     */
    fun updateSubtask(oldSubtask: SubtaskF, subtask: SubtaskF, taskId: String, recurrenceScope: RecurrenceScope, position: Int? = null): Completable {
        return subtasksService.updateSubtask(oldSubtask, subtask, taskId, recurrenceScope, position)
    }

}
