package com.obvolin.obvolin.task

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.findText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.view.View
import android.view.ViewGroup
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/** Waits until the app has sent the server nothing for [ms] ms, so reloads that write the cache are done. */
fun AppTest.waitQuiet(ms: Long = 700) {
    var count = -1
    var since = 0L
    waitUntil(20_000) {
        val now = System.currentTimeMillis()
        if (AppTest.server.requestCount != count) { count = AppTest.server.requestCount; since = now }
        now - since >= ms
    }
}

/** Creates a task the way the user does: the main screen's task button, the add-task dialog, send. */
fun AppTest.addTask(main: MainActivity, title: String): Map<String, Any?> {
    main.findViewById<View>(com.obvolin.obvolin.R.id.fab).performClick()
    main.findViewById<View>(com.obvolin.obvolin.R.id.taskButton).performClick()
    val dialog = dialog(main, "AddTask")
    dialog.requireView().findViewById<android.widget.EditText>(com.obvolin.obvolin.R.id.taskName).setText(title)
    dialog.requireView().findViewById<View>(com.obvolin.obvolin.R.id.send).performClick()
    waitUntil { main.supportFragmentManager.findFragmentByTag("AddTask") == null }
    var task: Map<String, Any?>? = null
    waitUntil { task = serverTask(title); task != null }
    return task!!
}

/** The task with [title] as the stand-in server holds it (a copy), or null. */
fun AppTest.serverTask(title: String): Map<String, Any?>? =
    synchronized(AppTest.server.store.lock) { AppTest.server.store.all("Task").firstOrNull { it["title"] == title }?.let { LinkedHashMap(it) } }

/** Signs in, starts the program, adds a task with [title] from the main screen and opens it from the board. */
fun AppTest.openNewTask(title: String, email: String? = null): Pair<MainActivity, TaskDetailsActivity> {
    val main = startMain(email)
    return main to openNewTask(main, title)
}

/** Adds a task with [title] from the main screen and opens it from the board. */
fun AppTest.openNewTask(main: MainActivity, title: String): TaskDetailsActivity {
    val task = addTask(main, title)
    // the server's event for the new task has reached the app (it rewrites the cached task, and with it
    // anything only the cache holds, such as a subtask still without a title)
    waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("EventRepository").any { "TaskF(id=${task["id"]}," in it.msg } }
    clickText(main.window.decorView, title)
    val details = next(main, TaskDetailsActivity::class.java).get()
    waitUntil { details.viewModel.task.value != null && details.viewModel.taskUserSpace.value != null }
    // adding the task reloads the board at once and again a second later, and the board's answers are written to the cache the
    // screen shows; so that a change made here does not race them, this waits, as a user does, until those reloads are done
    waitQuiet(1000)
    return details
}

/** A fresh copy of the stored object with [id], or null. */
fun AppTest.stored(id: Any?): Map<String, Any?>? =
    synchronized(AppTest.server.store.lock) { AppTest.server.store.get(id)?.let { LinkedHashMap(it) } }

/** A GraphQL request to the stand-in as the signed-in user (another client of the same account). */
fun AppTest.gql(query: String, variables: Map<String, Any?> = emptyMap()): Map<*, *> {
    val token = app.getSharedPreferences("USER_DETAILS", android.content.Context.MODE_PRIVATE).getString("Token", null)
    val gson = com.google.gson.Gson()
    val body = gson.toJson(mapOf("query" to query, "variables" to variables))
        .toRequestBody("application/json".toMediaType())
    val request = okhttp3.Request.Builder().url(AppTest.server.baseUrl + "/graphql")
        .header("Authorization", "Bearer $token").post(body).build()
    okhttp3.OkHttpClient().newCall(request).execute().use { response ->
        val result = gson.fromJson(response.body!!.string(), Map::class.java)
        check(result["errors"] == null) { result["errors"].toString() }
        return result
    }
}

/** Taps the value of the details row titled [title] (the row's clickable part). */
fun AppTest.clickRow(root: View, title: String) {
    var view: View? = null
    waitUntil { view = findText(root, title); view != null }
    val row = view!!.parent as ViewGroup
    (0 until row.childCount).map { row.getChildAt(it) }.last { it.hasOnClickListeners() }.performClick()
}

private fun hexId() = java.util.UUID.randomUUID().toString().replace("-", "").take(24)

/**
 * Signs a fresh account in and, as another client of it, makes an organisation "Studio" with colour types
 * and a team "Crew" that also holds Bob Stone, a project "Garden" in the private workspace, then starts the
 * program and picks the organisation (the drawer's click). Returns the main screen and Bob's user id.
 */
fun AppTest.startInStudio(): Pair<MainActivity, String> {
    val email = signIn()
    val bob = AppTest.server.store.addUser("bob.${hexId()}@example.com", "secret1", "Bob", "Stone")
    val ws = hexId()
    gql("mutation(\$i: CreateWorkspaceInput!) { createWorkspace(input: \$i) }", mapOf("i" to mapOf(
        "id" to ws, "name" to "Studio", "activity" to "BusinessServices",
        "team" to mapOf("id" to hexId(), "name" to "Crew", "workspace" to ws,
            "participants" to listOf(mapOf("id" to hexId(), "user" to bob, "role" to "Member"))))))
    gql("mutation(\$i: UpdateWorkspaceInput!) { updateWorkspace(input: \$i) }", mapOf("i" to mapOf("id" to ws, "settings" to mapOf(
        "colorTypes" to listOf(mapOf("color" to "green", "title" to "Urgent", "useTask" to true, "useEvent" to false))))))
    gql("mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }", mapOf("i" to mapOf(
        "id" to hexId(), "name" to "Garden", "workspace" to AppTest.server.store.privateWorkspaceId(email))))
    val main = startMain(email)
    // the space is chosen as the drawer's click chooses it
    waitUntil { main.viewModel.workspaces.value.orEmpty().any { it.name == "Studio" } }
    main.viewModel.selectUserSpace(com.obvolin.obvolin.model.UserSpace(main.viewModel.workspaces.value!!.first { it.name == "Studio" }))
    waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.name == "Studio" && main.viewModel.initialized.value == true }
    return main to bob
}

/** A small PNG file in the app's cache folder, as a file picked on the device. */
fun AppTest.pictureFile(name: String): java.io.File {
    val png = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    return java.io.File(app.cacheDir, name).apply { writeBytes(png) }
}

/** Answers the system document picker that [activity] started last with [uri]. */
fun AppTest.pick(activity: android.app.Activity, uri: android.net.Uri) {
    var started: android.content.Intent? = null
    waitUntil { started = org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult()?.intent; started != null }
    val request = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
    org.robolectric.Shadows.shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
}
