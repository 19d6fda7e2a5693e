package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.obvolin.obvolin.AppTest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Helpers of the main-shell tests: the signed-in start, looking views up by text, another client's requests. */

/** Signs in, starts the launcher activity and follows it to the main screen, once its space is shown. */
fun AppTest.startMain(): MainActivity {
    member()
    return openMain()
}

/** Signs in an account that has finished onboarding (a fresh one starts at the sign-up step); returns its e-mail. */
fun AppTest.member(): String {
    val email = signIn()
    synchronized(AppTest.server.store.lock) { AppTest.server.store.userByEmail(email)!!["onboardingState"] = "Completed" }
    return email
}

/** Starts the launcher activity for the account already signed in and follows it to the main screen. */
fun AppTest.openMain(): MainActivity {
    val intro = launch().get()
    val main = next(intro, MainActivity::class.java).get()
    waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
    return main
}

/** Opens the drawer (without its slide) and lays it out. */
fun AppTest.openDrawer(main: MainActivity): View {
    main.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false)
    waitUntil { main.binding.drawerRecycler.isShown }
    return main.binding.drawerRecycler
}

/** The token the app stored at sign-in. */
fun AppTest.token(): String =
    app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Token", null)!!


/** Clicks the view showing [text], or the nearest ancestor that takes clicks. */
fun clickText(root: View, text: String) {
    var v: View = findText(root, text) ?: throw AssertionError("no \"$text\" in ${com.obvolin.obvolin.visibleTexts(root)}")
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}

private val http = OkHttpClient()
private val gson = Gson()

/** Sends a GraphQL request to the server as another client signed in with [token]; returns the "data" map. */
fun AppTest.gql(token: String, query: String, variables: Map<String, Any?> = emptyMap()): Map<*, *> {
    val body = gson.toJson(mapOf("query" to query, "variables" to variables)).toRequestBody("application/json".toMediaType())
    val request = Request.Builder().url(AppTest.server.baseUrl + "/graphql").header("Authorization", "Bearer $token").post(body).build()
    val reply = http.newCall(request).execute().use { gson.fromJson(it.body!!.string(), Map::class.java) }
    check(reply["errors"] == null) { "errors: ${reply["errors"]}" }
    return reply["data"] as Map<*, *>
}

fun newId(): String = AppTest.server.store.newId()

/** Runs the main looper for [ms] milliseconds, letting late work (delayed re-emissions, live updates) land. */
fun AppTest.settle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    waitUntil(ms + 5000) { System.currentTimeMillis() > end }
}

/** Waits until the app's websocket has subscribed to [field] on the server, so a change made now reaches it. */
fun AppTest.waitSubscribed(field: String) {
    fun get(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)
    waitUntil {
        (get(AppTest.server, "connections") as Collection<*>).any { c ->
            (get(c!!, "subs") as Map<*, *>).values.any { get(it!!, "field") == field }
        }
    }
}

/** The view of the dialog fragment shown under [tag], once it is shown. */
fun AppTest.dialogView(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
    var view: View? = null
    waitUntil {
        val f = activity.supportFragmentManager.findFragmentByTag(tag)
        view = (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView ?: f?.view
        view?.isShown == true
    }
    return view!!
}

/** Makes an organisation owned by the holder of [token], with one team; returns its id. */
fun AppTest.createOrganisation(token: String, name: String, team: String = "Team 1"): String {
    val id = newId()
    gql(token, "mutation(\$i: CreateWorkspaceInput!) { createWorkspace(input: \$i) }", mapOf("i" to mapOf(
        "id" to id, "name" to name, "activity" to "Other",
        "team" to mapOf("id" to newId(), "name" to team, "workspace" to id, "participants" to emptyList<Any>()))))
    return id
}

/** Makes a project in [workspace] as the holder of [token]; returns its id. */
fun AppTest.createProject(token: String, workspace: String, name: String): String {
    val id = newId()
    gql(token, "mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }",
        mapOf("i" to mapOf("id" to id, "name" to name, "workspace" to workspace)))
    return id
}

/** A small PNG in the app's cache folder, as a picked image comes back: its file Uri. */
fun AppTest.pickedImage(): android.net.Uri {
    val file = java.io.File(app.cacheDir, "picked-${System.nanoTime()}.png")
    val bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    return android.net.Uri.fromFile(file)
}

/** Answers the picker that [activity] started last with [uri], as the system picker does. */
fun pick(activity: android.app.Activity, uri: android.net.Uri) {
    val shadow = org.robolectric.Shadows.shadowOf(activity)
    val request = shadow.nextStartedActivityForResult
    shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
}

/** A stored object as a plain map, read under the store's lock. */
fun stored(id: String): Map<String, Any?> = synchronized(AppTest.server.store.lock) { HashMap(AppTest.server.store.objects[id]!!) }

/** The participants entries of a stored workspace, project or team. */
fun participants(id: String): List<Map<*, *>> =
    synchronized(AppTest.server.store.lock) { (AppTest.server.store.objects[id]!!["participants"] as List<*>).map { HashMap(it as Map<*, *>) } }

/** The id of the team named [name] in workspace [ws]. */
fun teamId(ws: String, name: String): String =
    synchronized(AppTest.server.store.lock) { AppTest.server.store.all("Team").first { it["workspace"] == ws && it["name"] == name }["id"] as String }

/** Adds the user [userId] to [team] as the holder of [token] would. */
fun AppTest.addToTeam(token: String, team: String, userId: String, role: String = "Member") {
    gql(token, "mutation(\$i: BulkAddTeamParticipantsInput!) { bulkAddTeamParticipants(input: \$i) }", mapOf("i" to mapOf(
        "ops" to listOf(mapOf("team" to team, "participants" to listOf(mapOf("id" to newId(), "user" to userId, "role" to role)))))))
}

/** Opens the account sheet from the bottom bar and clicks [text] in the row of organisation [name]. */
fun AppTest.accountSheetRow(main: MainActivity, name: String, text: String) {
    main.binding.appBarMain.bottomNavView.findViewById<View>(com.obvolin.obvolin.R.id.nav_menu).performClick()
    val list = main.binding.appBarMain.bottomMenu.workspaceList
    waitUntil { findText(list, name) != null }
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { findText(it, name) != null }
    clickText(row, text)
}

/** Switches the main screen to organisation [name] through the drawer's workspace picker. */
fun AppTest.pickOrganisation(main: MainActivity, name: String) {
    val drawer = openDrawer(main)
    clickText(drawer, main.viewModel.selectedUserSpace.value!!.workspace.name!!)
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    waitUntil { findText(sheet.window!!.decorView, name) != null }
    clickText(sheet.window!!.decorView, name)
    waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.name == name }
    settle(700) // the selection is sent again half a second later
}

/** Makes a team in [workspace] as the holder of [token]; returns its id. */
fun AppTest.createTeam(token: String, workspace: String, name: String): String {
    val id = newId()
    gql(token, "mutation(\$i: CreateTeamInput!) { createTeam(input: \$i) }",
        mapOf("i" to mapOf("id" to id, "name" to name, "workspace" to workspace, "participants" to emptyList<Any>())))
    return id
}
