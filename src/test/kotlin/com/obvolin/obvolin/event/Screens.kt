package com.obvolin.obvolin.event

import com.obvolin.obvolin.findText
import android.view.View
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import android.view.ViewGroup
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.ui.MainActivity

/** Another client of the server: sends GraphQL as the user with [email] (made if absent), as a second device would. */
class Client(private val server: stubserver.StubServer, val email: String, first: String = "Bob", last: String = "Stone") {
    private val token: String = synchronized(server.store.lock) {
        server.store.userByEmail(email) ?: server.store.addUser(email, "secret1", first, last)
        server.store.issueToken(server.store.userByEmail(email)!!)
    }
    val userId: String get() = synchronized(server.store.lock) { server.store.userByEmail(email)!!["id"] as String }
    val workspaceId: String get() = server.store.privateWorkspaceId(email)!!

    /** Runs [query] with [variables]; fails on GraphQL errors; returns `data`. */
    fun gql(query: String, variables: Map<String, Any?> = emptyMap()): Map<*, *> {
        val gson = com.google.gson.GsonBuilder().serializeNulls().create()
        val body = gson.toJson(mapOf("query" to query, "variables" to variables))
            .toRequestBody("application/json".toMediaType())
        val request = okhttp3.Request.Builder().url(server.baseUrl + "/graphql")
            .header("Authorization", "Bearer $token").post(body).build()
        val text = okhttp3.OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val result = gson.fromJson(text, Map::class.java)
        check(result["errors"] == null) { "GraphQL errors: ${result["errors"]}" }
        return result["data"] as Map<*, *>
    }
}

private var names = 0

/** A new e-mail address for a test's account. */
fun newEmail(what: String) = "$what${++names}.${System.nanoTime() % 100000}@example.com"

/** Creates an event in the client's private workspace, starting [hoursFromNow] hours from now (one hour long); returns its id. */
fun Client.createEvent(
    title: String, hoursFromNow: Long = 1, participants: List<Map<String, Any?>> = emptyList(),
    recurrence: Map<String, Any?>? = null, workspace: String = workspaceId
): String {
    val start = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusSeconds(hoursFromNow * 3600)
    val id = com.obvolin.obvolin.core.ObjectId.get().toHexString()
    gql(
        "mutation(\$input: CreateScheduledEventInput!) { createScheduledEvent(input: \$input) }",
        mapOf("input" to mapOf(
            "id" to id, "title" to title, "color" to "blue", "startAt" to iso(start),
            "endAt" to iso(start.plusSeconds(3600)), "refId" to workspace, "refType" to "WORKSPACE",
            "participants" to participants.map { mapOf("id" to "${com.obvolin.obvolin.core.ObjectId.get().toHexString()}_$id") + it },
            "recurrence" to recurrence
        ))
    )
    return id + if (recurrence != null) "_" + start.toString().substringBefore('T').replace("-", "") else ""
}

/** An instant the way the app and the server write them: UTC with milliseconds. */
fun iso(t: java.time.Instant): String =
    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(t)

/** Opens the event's details the way the board does (an intent with "EventId"), once the main screen is loaded. */
fun AppTest.openEvent(main: MainActivity, id: String): com.obvolin.obvolin.ui.event.details.EventDetailsActivity {
    val intent = android.content.Intent(main, com.obvolin.obvolin.ui.event.details.EventDetailsActivity::class.java)
        .putExtra("EventId", id)
    val details = org.robolectric.Robolectric.buildActivity(
        com.obvolin.obvolin.ui.event.details.EventDetailsActivity::class.java, intent
    ).setup().get()
    waitUntil { details.viewModel.eventData.value?.id == id && details.viewModel.eventUserSpace.value != null }
    return details
}

/** Clicks the value of the details row titled [title] (the row's `valueClick`). */
fun AppTest.clickRow(root: View, title: String) {
    var view: View? = null
    waitUntil { view = findText(root, title); view != null }
    var v = view!!
    while (v.findViewById<View>(com.obvolin.obvolin.R.id.valueClick) == null) v = v.parent as View
    v.findViewById<View>(com.obvolin.obvolin.R.id.valueClick).performClick()
}

/** The stored object with [id] on the server (a copy, read under the store's lock). */
fun stored(id: String): Map<String, Any?>? = synchronized(AppTest.server.store.lock) { AppTest.server.store.objects[id]?.let { LinkedHashMap(it) } }

/** Clicks item [text] of the AlertDialog shown last (a list item or a button). */
fun AppTest.answerAlert(text: String) {
    val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!
    val shadow = org.robolectric.Shadows.shadowOf(dialog)
    val items = if (dialog.listView != null) shadow.items.map { it.toString() } else null
    if (items != null && text in items) shadow.clickOnItem(items.indexOf(text))
    else listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE, android.content.DialogInterface.BUTTON_NEUTRAL)
        .map { dialog.getButton(it) }.first { it?.text?.toString() == text }.performClick()
    waitUntil { true }
}

/** Makes a (non-private) workspace of the client with one project; returns (workspace id, project id). */
fun Client.createWorkspace(name: String, project: String): Pair<String, String> {
    val ws = com.obvolin.obvolin.core.ObjectId.get().toHexString()
    val pr = com.obvolin.obvolin.core.ObjectId.get().toHexString()
    gql(
        "mutation(\$input: CreateWorkspaceInput!) { createWorkspace(input: \$input) }",
        mapOf("input" to mapOf("id" to ws, "name" to name, "activity" to "BusinessServices",
            "project" to mapOf("id" to pr, "name" to project, "workspace" to ws)))
    )
    return ws to pr
}

/** The participant entry of [userId] in the stored event [eventId]. */
fun participantOf(eventId: String, userId: String): Map<*, *>? = synchronized(AppTest.server.store.lock) {
    AppTest.server.store.participants(AppTest.server.store.objects[eventId]).firstOrNull { it["user"] == userId }?.let { LinkedHashMap(it) }
}

/** The participant row (item_assignee_detailed) of the person shown as [name] on the event screen. */
fun participantRow(details: com.obvolin.obvolin.ui.event.details.EventDetailsActivity, name: String): View {
    val list = details.findViewById<ViewGroup>(com.obvolin.obvolin.R.id.participantList)
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(com.obvolin.obvolin.R.id.name).text.toString() == name }
}

/** Creates a note of the client in [workspace] (its private one unless given); returns its id. */
fun Client.createNote(title: String, content: String = "<p>$title text</p>", workspace: String = workspaceId): String {
    val id = com.obvolin.obvolin.core.ObjectId.get().toHexString()
    gql(
        "mutation(\$input: CreateNoteInput!) { createNote(input: \$input) }",
        mapOf("input" to mapOf("id" to id, "title" to title, "content" to content, "refId" to workspace, "refType" to "WORKSPACE"))
    )
    return id
}

/** Opens the notes tab of the main screen by its bottom navigation item; returns the notes list fragment. */
fun AppTest.openNotes(main: MainActivity): com.obvolin.obvolin.ui.notes.NotesFragment {
    main.findViewById<View>(com.obvolin.obvolin.R.id.nav_notes).performClick()
    var fragment: com.obvolin.obvolin.ui.notes.NotesFragment? = null
    waitUntil {
        val host = main.supportFragmentManager.findFragmentById(com.obvolin.obvolin.R.id.nav_host_fragment_content_main)
        fragment = host?.childFragmentManager?.fragments?.firstOrNull { it is com.obvolin.obvolin.ui.notes.NotesFragment } as com.obvolin.obvolin.ui.notes.NotesFragment?
        fragment?.view != null
    }
    return fragment!!
}

/** The row of the note titled [title] in the list [listId] (notes or archivedNotes), once shown. */
fun AppTest.noteRow(root: View, listId: Int, title: String, timeoutMs: Long = 10_000): View {
    var row: View? = null
    waitUntil(timeoutMs) {
        val list = root.findViewById<ViewGroup>(listId)
        row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(com.obvolin.obvolin.R.id.text)?.text?.toString() == title }
        row != null
    }
    return row!!
}

/** Checks [seen]; while it fails, makes [change] again (for up to 15 s). */
fun AppTest.repeatUntil(change: () -> Unit, seen: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!seen()) {
        check(System.currentTimeMillis() < end) { "not seen in 15 s" }
        change()
    }
}

/** Posts a comment of the client on the event [eventId]; returns its id. */
fun Client.comment(eventId: String, text: String): String {
    val id = com.obvolin.obvolin.core.ObjectId.get().toHexString()
    gql(
        "mutation(\$input: CreateChatMessageInput!) { createChatMessage(input: \$input) }",
        mapOf("input" to mapOf("id" to id, "message" to text, "refId" to eventId, "refType" to "ScheduledEvent"))
    )
    return id
}

/** The item view of [list] (a RecyclerView) that shows [text], once shown. */
fun AppTest.listItem(list: View, text: String): View {
    var item: View? = null
    waitUntil {
        val group = list as ViewGroup
        item = (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { findText(it, text) != null }
        item != null
    }
    return item!!
}
