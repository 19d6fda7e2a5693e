package com.obvolin.obvolin.data

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatDueDateDialog
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import com.obvolin.obvolin.ui.intro.IntroActivity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.android.controller.ActivityController

/** Helpers of the data-layer tests: the repositories as the program joins them, and a second client. */
abstract class DataTest : AppTest() {
    lateinit var intro: IntroActivity
    lateinit var main: MainActivity
    lateinit var email: String
    val started = ArrayList<ActivityController<*>>()

    /** Signs in, starts the launcher and the main screen it opens; returns once the viewer's private workspace is selected. */
    fun openMain(): MainActivity {
        email = signIn()
        intro = launch().also { started += it }.get() as IntroActivity
        main = next(intro, MainActivity::class.java).also { started += it }.get()
        waitUntil { viewer.selectedUserSpace.value?.workspace?.private == true }
        return main
    }

    val viewer: ViewerRepository get() = intro.loginRepository.viewerRepository
    val space: UserSpace get() = viewer.selectedUserSpace.value!!

    /** The view model [VM] as `by viewModels()` gives it to [activity] (Hilt's factory). */
    inline fun <reified VM : ViewModel> viewModel(activity: ComponentActivity = main): VM = ViewModelProvider(activity)[VM::class.java]

    /** The object of type [T] that the program injected into [holder] (e.g. a view model's repository). */
    inline fun <reified T> joined(holder: Any): T {
        var type: Class<*>? = holder.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { T::class.java.isAssignableFrom(it.type) }?.let {
                it.isAccessible = true
                return it.get(holder) as T
            }
            type = type.superclass
        }
        throw AssertionError("no ${T::class.java.simpleName} in ${holder.javaClass.name}")
    }

    fun Completable.await() = toSingleDefault(Unit).await()

    fun <T : Any> Single<T>.await(): T {
        val result = AtomicReference<Result<T>>()
        subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
        waitUntil { result.get() != null }
        return result.get().getOrThrow()
    }

    /** The first value of [this] that meets [condition], waiting for it on the main looper. */
    fun <T : Any> Observable<T>.awaitFirst(condition: (T) -> Boolean): T {
        val found = AtomicReference<T>()
        val d = subscribe({ if (found.get() == null && condition(it)) found.set(it) }, { })
        try {
            waitUntil { found.get() != null }
        } finally {
            d.dispose()
        }
        return found.get()
    }

    /** A task made through the board's repository as the add-task screen makes it, in the selected space; returns its id. */
    fun createTask(title: String): String {
        viewModel<TaskDetailsViewModel>().boardRepository.createTask(CardColor.fromString("green"), 3600.0, title, null, null, space, 0, viewer.getCurrentUser()!!,
            RepeatTypeDialog.NEVER, RepeatDueDateDialog.NOT_SET).await()
        return synchronized(server.store.lock) { server.store.all("Task").single { it["title"] == title }["id"] as String }
    }

    /** A second client of the account with [email] (another device): its own token, plain HTTP. */
    inner class OtherClient(email: String) {
        private val token = synchronized(server.store.lock) { server.store.issueToken(server.store.userByEmail(email)!!) }
        private val http = OkHttpClient()

        @Suppress("UNCHECKED_CAST")
        fun graphql(query: String, variables: Map<String, Any?> = emptyMap()): Map<String, Any?> {
            val body = Gson().toJson(mapOf("query" to query, "variables" to variables))
            val request = Request.Builder().url("${server.baseUrl}/graphql").header("Authorization", "Bearer $token")
                .post(body.toRequestBody("application/json".toMediaType())).build()
            val answer = http.newCall(request).execute().use { Gson().fromJson(it.body!!.string(), Map::class.java) as Map<String, Any?> }
            check(answer["errors"] == null) { answer["errors"].toString() }
            return answer
        }
    }

    /** Runs [change] until [seen] holds: the app's subscriptions may open after the first try. */
    fun repeatUntil(change: () -> Unit, seen: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            change()
            try {
                return waitUntil(1_500, seen)
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
            }
        }
    }
}
