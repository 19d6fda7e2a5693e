/*
 * Routes task reads and writes to TaskService. Updates get the viewer's currently selected project
 * id, and slicing picks its call by recurrence type. Duplicating a task also triggers viewer data
 * refreshes. Three expand flags for task sections are stored in SharedPreferences, and each
 * defaults to true.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.TaskQuery
import com.obvolin.obvolin.Task.UpdateTaskMutation
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.task.TaskService
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaskRepository @Inject constructor(
    val taskService: TaskService,
    val viewerRepository: ViewerRepository,
    val sharedPreferences: SharedPreferences
    ) {

    fun getTask(taskId: String): Observable<ApolloResponse<TaskQuery.Data>> {
        return taskService.getTask(taskId = taskId)
    }

    fun updateTask(previousTaskF: TaskF, taskF: TaskF, updateRecurrentTemplate: Boolean = false): Single<ApolloResponse<UpdateTaskMutation.Data>> {
        // The project id is read from the selected user space at call time. It is null when no
        // space or project is selected.
        return taskService.updateTask(previousTaskF, taskF, viewerRepository.selectedUserSpace.value?.project?.id, updateRecurrentTemplate)
    }

    fun sliceTask(task: TaskF, newTask: TaskF, timeblockId: String, userSpace: UserSpace): Completable {
        // Tasks of any type other than RecurrenceInstance go through sliceSingleTask, and only
        // recurrence instances use sliceTask. Both calls receive the short form of the user space.
        return if (task.type != RecurrenceType.RecurrenceInstance) {
            taskService.sliceSingleTask(task, newTask, userSpace.toShort(),timeblockId)
        } else {
            taskService.sliceTask(task, newTask, userSpace.toShort(), timeblockId)
        }
    }

    fun updateTask(taskF: TaskF, status: TaskStatusF?, afterInput: String? = null, beforeInput: String? = null, rank: Double): Single<ApolloResponse<UpdateTaskMutation.Data>> {
        return taskService.updateTask(taskF, status, afterInput, beforeInput, rank, viewerRepository.selectedUserSpace.value?.project?.id)
    }

    fun updateTaskUserSpace(taskF: TaskF, selectedUserSpace: UserSpaceShort): Completable {
        // toCompletable turns the mutation result into a Completable, based on the response's
        // updateTask field.
        return taskService.updateTaskUserSpace(taskF, selectedUserSpace).toCompletable { it.updateTask }
    }

    fun duplicateTask(taskF: TaskF): Completable {
        return taskService.duplicateTask(taskF)
            .doOnComplete {
                viewerRepository.updateData()
                viewerRepository.updateDataWithDelay(1000)
            }
    }

    fun deleteTask(taskId: String, recurrenceScope: RecurrenceScope): Completable {
        return taskService.deleteTask(taskId = taskId, recurrenceScope = recurrenceScope)
    }

    /**
     * Returns true when the key has never been written.
     */
    fun shouldExpandTimeBlocks(): Boolean =
        sharedPreferences.getBoolean("EXPAND_TASK_TIMEBLOCKS", true)

    fun setShouldExpandTimeBlocks(expand: Boolean) {
        sharedPreferences.edit { putBoolean("EXPAND_TASK_TIMEBLOCKS", expand) }
    }

    /**
     * The key must stay identical to the one written in setshouldExpandSubtasks, or the saved
     * choice is never read back.
     */
    fun shouldExpandSubtasks(): Boolean =
        sharedPreferences.getBoolean("EXPAND_TASK_SBUTASKS", true)

    fun setshouldExpandSubtasks(expand: Boolean) {
        sharedPreferences.edit { putBoolean("EXPAND_TASK_SBUTASKS", expand) }
    }

    fun shouldExpandFiles(): Boolean =
        sharedPreferences.getBoolean("EXPAND_TASK_FILES", true)

    fun setShouldExpandFiles(expand: Boolean) {
        sharedPreferences.edit { putBoolean("EXPAND_TASK_FILES", expand) }
    }

}
