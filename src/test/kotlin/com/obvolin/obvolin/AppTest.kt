package com.obvolin.obvolin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ViewerRepository
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Base of the app's tests: a fresh backend stand-in runs in-process for each test class and the
 * app is pointed at it before Robolectric creates App from the manifest.
 */
abstract class AppTest {
    companion object {
        private var accounts = 0

        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer.start()
            System.setProperty("obvolin.server.url", server.baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
        }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Unhooks this test's App from the app's static subjects (ViewerRepository.UPDATE_SUBJECT, ...), which
     * outlive it in this JVM: an old App still answering them would reload from the server and close the
     * refresh throttles of the next test's App.
     */
    @After
    fun unhookStaticSubjects() {
        for (owner in listOf(ViewerRepository::class.java, EventRepository::class.java)) for (field in owner.declaredFields) {
            if (!Modifier.isStatic(field.modifiers) || !Subject::class.java.isAssignableFrom(field.type)) continue
            val subject = field.apply { isAccessible = true }.get(null)
            @Suppress("UNCHECKED_CAST")
            val observers = subject.javaClass.getDeclaredField("subscribers").apply { isAccessible = true }.get(subject) as AtomicReference<Array<Disposable>>
            observers.get().forEach { it.dispose() }
        }
    }

    /**
     * An account on the server, stored as signed in the way the app's login stores it; a new
     * e-mail each call unless given.
     */
    fun signIn(email: String = "user${++accounts}@example.com", password: String = "secret1"): String {
        val store = server.store
        val token = synchronized(store.lock) {
            if (store.userByEmail(email) == null) store.addUser(email, password, "Ann", "Lee")
            store.issueToken(store.userByEmail(email)!!)
        }
        app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).edit()
            .putString("Token", token).putString("Email", email).commit()
        return email
    }

    /** Starts the activity that the launcher starts: the manifest's MAIN/LAUNCHER one. */
    fun launch(): ActivityController<Activity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Starts the activity that [activity] started last. */
    fun <T : Activity> next(activity: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(activity).nextStartedActivity
        check(intent.component?.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Runs the main looper until [condition] holds: work on Rx and network threads posts back to it. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}

/** The texts of the shown views under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown text view under [root] whose text is [text], or null. */
fun findText(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Signs a fresh account in and starts the program from the launcher up to the loaded main screen. */
fun AppTest.startMain(email: String? = null): MainActivity {
    if (email == null) signIn() else signIn(email)
    val intro = launch().get()
    val main = next(intro, MainActivity::class.java).get()
    waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
    return main
}

/** The dialog fragment shown under [tag], once it is there. */
fun AppTest.dialog(activity: FragmentActivity, tag: String): DialogFragment {
    var found: DialogFragment? = null
    waitUntil { found = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment; found?.view != null }
    return found!!
}

/** Clicks the shown view with [text] under [root], once it is there, or the nearest clickable view holding it. */
fun AppTest.clickText(root: View, text: String) {
    var view: View? = null
    waitUntil { view = findText(root, text); view != null }
    var v: View = view!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
}
