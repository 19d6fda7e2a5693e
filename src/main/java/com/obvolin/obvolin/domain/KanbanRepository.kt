/*
 * Supplies the kanban schedule for the selected user space as one cached Rx stream shared by every
 * getKanban caller, and forwards user clicks to the kanban service. The stream follows workspace
 * selection, fetches the schedule with retries, marks workspace switches with a loading value,
 * then ranks each user just ahead of their lowest-ranked task.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import android.util.Log
import com.obvolin.obvolin.core.RetryWithDelay
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.rank
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.extensions.withPrevious
import com.obvolin.obvolin.network.kanban.KanbanService
import com.obvolin.obvolin.network.kanban.KanbanService.KanbanSchedule
import com.obvolin.obvolin.network.task.TaskService
import com.telsanix.UserItem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KanbanRepository @Inject constructor(
    val kanbanService: KanbanService,
    val taskService: TaskService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences
) {

    /**
     * Built on the first getKanban call and returned to all later callers; replay(1).refCount()
     * gives new subscribers the last schedule and disposes the upstream once the final subscriber
     * leaves.
     */
    @Volatile
    var sharedRequest: Observable<KanbanSchedule>? = null

    fun getKanban(): Observable<KanbanSchedule> {
        if (sharedRequest == null) {
            Log.d("BoardRepository", "Create waiting list observable")
            // Empty workspace values are dropped, and the 200 ms debounce turns a burst of
            // selection changes into one request for the last value; switchMap cancels any request
            // still running for an older workspace.
            sharedRequest = viewerRepository.selectedUserSpace
                .filter { it != viewerRepository.EMPTY_WORKSPACE }
                .withPrevious()
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap {

                    val kanbanSingleRequest: Observable<KanbanSchedule> =
                        kanbanService.getKanban(it.second!!.toShort())
                            .retryWhen(RetryWithDelay(5, 2000))
                            .doOnSubscribe {
                                Log.d("BoardRepository", "Kanban switch subscribed")
                            }.doOnDispose {
                                Log.d("BoardRepository", "Kanban list switch disposed")
                            }


                    // LOADING is emitted before the response only when the pair's two workspaces
                    // differ; a repeated workspace refetches without it.
                    if (it.first != it.second)
                        kanbanSingleRequest.startWith(KanbanSchedule.LOADING)
                    else
                        kanbanSingleRequest


                }.doOnNext {
                    Log.d("BoardRepository", "Kanban list received: $it")
                }
                .doOnError {
                    Log.d("BoardRepository", "Kanban list error: $it")
                }
                .doOnDispose {
                    Log.d("BoardRepository", "Kanban list disposed")
                }
                .map {
                    // Rank each user just before the lowest-ranked task assigned to them
                    val kanbanUsers = it.users.map { user ->
                        val tasks = it.tasks.filter { task -> (task.assignee?.userF?.id ?: "") == user.id }
                        // Tasks with ranks 3000 and 5000 give 3000, so the user's rank becomes
                        // 2000; a user with no ranked tasks gets 0.0 and so -1000.
                        val minRank = tasks.mapNotNull { task -> task.rank(user.id) }.minOrNull() ?: 0.0
                        user.copy(rank = minRank - 1000)
                    }
                    it.copy(users = kanbanUsers)
                }
                .replay(1).refCount()
        }

        return sharedRequest!!
    }

    fun onUserClick(user : UserItem) {
        val userId = user.id
        // Throws if no user space value has been set yet.
        val activeUserSpace = viewerRepository.selectedUserSpace.value!!
        kanbanService.onUserClick(userId, activeUserSpace.id())
    }
}
