/*
 * Serves the Kanban board for a user space from the Apollo normalized cache, and computes ranks
 * for placing new tasks in a status column. getKanban watches the query built by getKanbanQuery
 * and turns each cached result into a KanbanSchedule. It combines that result with an in-memory
 * map of collapsed user lanes, which onUserClick toggles and also writes to SharedPreferences.
 * getNewKanbanRank reads the same query synchronously from the store and falls back to defaults
 * when no matching tasks are found there.
 */
package com.obvolin.obvolin.network.kanban

import android.content.SharedPreferences
import androidx.core.content.edit
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.watch
import com.obvolin.obvolin.Kanban.KanbanQuery
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.extensions.executeBlockingWithErrorAction
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.nullIfEmpty
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskStatusF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.initRankPosition
import com.obvolin.obvolin.model.rankOffset
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.type.KanbanInput
import com.obvolin.obvolin.type.TaskStatusKind
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.asObservable

/**
 * As a singleton, every caller shares the same cachedUserSpaces and collapsedUsers subjects.
 */
@Singleton
class KanbanService @Inject constructor(
    val apolloClient: ApolloClient,
    val apolloMutationClientHolder: ApolloMutationClientHolder,
    val sharedPreferences: SharedPreferences,
) {

    companion object {
        private const val COLLAPSED_USERS_KEY = "KanbanCollapsedUsers"

        /**
         * Equal user spaces yield equal queries, so readOperation in getNewKanbanRank reads the
         * entry that getKanban's watch keeps in the store.
         */
        fun getKanbanQuery(userSpace: UserSpaceShort): KanbanQuery {
            val userSpaceType = userSpace.toDomainReferenceType()
            val input =
                KanbanInput(
                    userSpace.id(),
                    userSpaceType
                )
            return KanbanQuery(input)
        }
    }

    /**
     * The result is one rankOffset above the highest statusRank among cached tasks of the same
     * status kind, and a null status counts as Completed. For example, a top rank of 5.0 and a
     * rankOffset() of 1.0 give 6.0.
     */
    fun getNewKanbanRank(
        userSpace: UserSpace,
        status: TaskStatusF?,
        valueIfPeriodNotFound: Double? = null
    ): Double {
        val kind = status?.kind ?: TaskStatusKind.Completed

        // This is used only when no matching task exists and valueIfPeriodNotFound is null.
        val defaultRank = userSpace.initRankPosition().toLong() + userSpace.rankOffset()

        // A failed store read runs the error action, which signals
        // ViewerRepository.UPDATE_SUBJECT. The safe calls below then treat the missing result as
        // having no tasks.
        val taskStatusV2 =
            executeBlockingWithErrorAction(
                performAction = {
                    val query = getKanbanQuery(userSpace.toShort())
                    apolloClient.apolloStore.readOperation(query)
                },
                errorAction = {
                    ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
                },
            )

        // takeIf turns an empty column into null, so a status with no tasks takes the fallback
        // branch.
        val topTask = taskStatusV2?.kanban?.tasks
            ?.filterNotNull()
            ?.filter { it.taskF.statusV2.taskStatusF.kind == kind }
            ?.takeIf { it.isNotEmpty() }

        return if (topTask != null) {
            val maxRank = if (kind != TaskStatusKind.Completed) {
                topTask.maxOfOrNull { it.taskF.statusRank } ?: userSpace.initRankPosition().toDouble()
            } else {
                topTask.maxOfOrNull { it.taskF.statusRank } ?: userSpace.initRankPosition().toDouble()
            }
            maxRank + userSpace.rankOffset()
        } else {
            // A value passed by the caller takes precedence over the computed defaultRank.
            valueIfPeriodNotFound ?: defaultRank
        }
    }

    /**
     * Collects every user space whose kanban has emitted at least once; being a set, repeats add
     * nothing.
     */
    val cachedUserSpaces: BehaviorSubject<Set<UserSpaceShort>> = BehaviorSubject.create()
    /**
     * Keyed by user space id. Its empty default lets combineLatest emit at once, and ids missing
     * from the map fall back to SharedPreferences.
     */
    private val collapsedUsers: BehaviorSubject<Map<String, Set<String>>> =
        BehaviorSubject.createDefault(emptyMap())

    /**
     * watch re-emits on each cache change for this query, and responses without a kanban are
     * dropped before mapping.
     */
    fun getKanban(userSpace: UserSpaceShort): Observable<KanbanSchedule> {
        return apolloClient.query(getKanbanQuery(userSpace)).watch()
            .asObservable()
            .filter { it.data?.kanban != null }
            .map { it.data!!.kanban }
            .doOnNext {
                cachedUserSpaces.onNext((cachedUserSpaces.value ?: emptySet()).plus(userSpace))
            }
            .combineLatest(collapsedUsers)
            .map { (kanban, collapsedUsers) ->
                // The trailing null entry stands for the "Nobody" user
                val boardUsersF =
                    kanban?.users.orEmpty().plus(null as KanbanQuery.User?)
                        .map { user ->
                            val userF = user?.userF ?: BoardService.BoardSchedule.NO_USER
                            // The in-memory set wins over SharedPreferences once onUserClick has
                            // stored one for this space.
                            val collapsedUsersIds = collapsedUsers[userSpace.id()]
                                ?: sharedPreferences.getStringSet(
                                    "$COLLAPSED_USERS_KEY${userSpace.id()}",
                                    emptySet()
                                ) ?: emptySet()
                            // When nullIfEmpty gives null for the id, the collapse lookup uses
                            // "Nobody" instead.
                            KanbanUserFragment(
                                userF.id,
                                userF.fullName.orEmpty(),
                                userF.avatar,
                                userF.email,
                                0.0,
                                collapsedUsersIds.contains(
                                    userF.id.nullIfEmpty()
                                        ?: "Nobody"
                                )
                            )
                        }
                // Null task entries are dropped, and a missing totalCompleted gives a count of 0.
                KanbanSchedule(
                    tasks = kanban?.tasks.orEmpty().mapNotNull { it?.taskF },
                    users = boardUsersF,
                    userSpace = userSpace,
                    completedCount = kanban?.totalCompleted?.toInt() ?: 0
                )
            }
    }

    /**
     * Toggles one user's lane in a workspace; for example {"a"} becomes {} on "a" and {"a","b"} on
     * "b". Emitting the new map makes every getKanban stream re-map through combineLatest.
     */
    fun onUserClick(id: String, workspaceId: String) {
        val map = (collapsedUsers.value ?: emptyMap()).toMutableMap()
        val key = "$COLLAPSED_USERS_KEY$workspaceId"
        val set = map[workspaceId] ?: sharedPreferences.getStringSet(
            key,
            emptySet()
        ) ?: emptySet()
        // The copy keeps the instance returned by getStringSet unmodified, which SharedPreferences
        // requires.
        val users = set.toMutableSet()
        if (users.contains(id)) {
            users.remove(id)
        } else {
            users.add(id)
        }
        map[workspaceId] = users
        collapsedUsers.onNext(map)
        sharedPreferences.edit {
            putStringSet(
                key,
                users
            )
        }
    }

    data class KanbanSchedule(
        val tasks: List<TaskF>,
        val users: List<KanbanUserFragment>,
        val userSpace: UserSpaceShort,
        val completedCount: Int = 0,
        val isLoading: Boolean = false,
        val isError: Boolean = false
    ) {
        companion object {
            /**
             * Placeholder emitted before real data arrives; it carries an empty user space id and
             * no tasks or users.
             */
            val LOADING = KanbanSchedule(
                emptyList(),
                emptyList(),
                UserSpaceShort(""),
                isLoading = true
            )
            val NO_USER = UserF(
                id = "",
                fullName = "Nobody",
                avatar = "",
                email = "",
            )
        }
    }

}
