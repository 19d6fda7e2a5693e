package com.obvolin.obvolin.board

import com.obvolin.obvolin.findText
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** Starts the program from the launcher up to the loaded main screen (after [AppTest.signIn]). */
fun AppTest.startMain(): MainActivity {
    val intro = launch().get()
    val main = next(intro, MainActivity::class.java).get()
    waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
    return main
}

/** The signed-in user's id and private workspace on the AppTest.server. */
fun AppTest.me(): Pair<String, String> {
    val email = app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Email", null)!!
    return synchronized(AppTest.server.store.lock) { AppTest.server.store.userByEmail(email)!!["id"] as String } to
        AppTest.server.store.privateWorkspaceId(email)!!
}

private var seq = 0
fun newId(): String = "%024x".format(System.nanoTime() + seq++)

/** Sends a GraphQL request as the signed-in user (test data set up as another client would). */
fun AppTest.gql(query: String, variables: Map<String, Any?>) {
    val token = app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Token", null)!!
    val body = Gson().toJson(mapOf("query" to query, "variables" to variables)).toRequestBody("application/json".toMediaType())
    val text = OkHttpClient().newCall(Request.Builder().url(AppTest.server.baseUrl + "/graphql").header("Authorization", "Bearer $token").post(body).build())
        .execute().use { it.body!!.string() }
    check(!text.contains("\"errors\"")) { text }
}

/** Today at [hour] UTC, [days] away. */
fun at(days: Int, hour: Int = 9): String = DateTime.now(DateTimeZone.UTC).withTimeAtStartOfDay().plusDays(days).plusHours(hour).toString()

/** A task in the private workspace with one timeblock (unscheduled when [startAt] is null); returns (taskId, timeblockId). */
fun AppTest.addTask(title: String, startAt: String?, rank: Double = 1000.0, repeat: Boolean = false, space: String? = null, status: String? = null, done: Boolean = false): Pair<String, String> {
    val user = me().first
    val ws = space ?: me().second
    val id = newId()
    val tb = newId() + "_" + id
    gql(
        "mutation(\$i: CreateTaskInput!) { createTask(input: \$i) }",
        mapOf("i" to mapOf(
            "id" to id, "title" to title, "color" to "blue", "refId" to ws, "refType" to "WORKSPACE", "assignee" to user, "statusV2" to status,
            "startAt" to startAt.takeIf { repeat },
            "recurrenceRule" to if (repeat) mapOf("frequency" to "Day", "rrule" to "FREQ=DAILY") else null,
            "timeblocks" to listOf(mapOf("id" to tb, "startAt" to startAt, "duration" to 3600.0, "assignee" to user,
                "status" to if (done) "Completed" else "Active", "rank" to mapOf("rank" to rank, "resource" to "WORKSPACE")))
        ))
    )
    val suffix = if (repeat) "_" + startAt!!.substringBefore('T').replace("-", "") else ""
    return id + suffix to tb + suffix
}

/** An organisation workspace of the signed-in user; returns its id. */
fun AppTest.addWorkspace(name: String): String {
    val id = newId()
    gql("mutation(\$i: CreateWorkspaceInput!) { createWorkspace(input: \$i) }", mapOf("i" to mapOf("id" to id, "name" to name, "activity" to "Beauty")))
    return id
}

/** An event in the private workspace organised by the signed-in user, with [others] invited (daily if [repeat]); returns its id. */
fun AppTest.addEvent(title: String, startAt: String, hours: Int = 1, others: List<String> = emptyList(), repeat: Boolean = false): String {
    val (_, ws) = me()
    val id = newId()
    gql(
        "mutation(\$i: CreateScheduledEventInput!) { createScheduledEvent(input: \$i) }",
        mapOf("i" to mapOf(
            "id" to id, "title" to title, "color" to "blue", "refId" to ws, "refType" to "WORKSPACE", "startAt" to startAt,
            "endAt" to DateTime.parse(startAt).plusHours(hours).withZone(DateTimeZone.UTC).toString(),
            "participants" to others.map { mapOf("id" to newId(), "user" to it, "status" to "Accepted") }, "rank" to mapOf("rank" to 500.0, "resource" to "WORKSPACE"),
            "recurrence" to if (repeat) mapOf("frequency" to "Day", "rrule" to "FREQ=DAILY") else null
        ))
    )
    return id + if (repeat) "_" + startAt.substringBefore('T').replace("-", "") else ""
}


/** Today's page index on the board: days since the start of day 0. */
fun today(): Int = org.joda.time.Days.daysBetween(com.obvolin.obvolin.extensions.getDayStart(0), DateTime.now()).days

/** The list of the board's page for [day] (a page the pager keeps alive). */
fun dayList(main: MainActivity, day: Int = today()): com.telsanix.DragItemRecyclerView? {
    val board = main.findViewById<com.telsanix.BoardView>(com.obvolin.obvolin.R.id.board_view) ?: return null
    val column = board.findViewWithTag<ViewGroup>("Column$day") ?: return null
    // The page's list takes the page number as its id, so it is found by its type.
    fun find(v: View): com.telsanix.DragItemRecyclerView? = v as? com.telsanix.DragItemRecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(column)
}

/** The items the board's page for [day] holds. */
fun dayItems(main: MainActivity, day: Int = today()): List<com.telsanix.BoardItem> =
    (dayList(main, day)?.adapter as? com.telsanix.ItemAdapter)?.itemList.orEmpty().filterNotNull()

/** A finger swiping [row] of [list] sideways by [dx] pixels, then the animations running out. */
fun swipe(list: androidx.recyclerview.widget.RecyclerView, row: View, dx: Float) {
    val y = row.top + row.height / 2f
    val x0 = list.width / 2f
    val t = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, x: Float, dt: Long) =
        android.view.MotionEvent.obtain(t, t + dt, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
    send(android.view.MotionEvent.ACTION_DOWN, x0, 0)
    for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, x0 + dx * i / 10, i * 16L)
    send(android.view.MotionEvent.ACTION_UP, x0 + dx, 176)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
}

/** The row of the board's page for [day] that shows [text]. */
fun card(main: MainActivity, text: String, day: Int = today()): View =
    dayList(main, day)!!.findViewHolderForAdapterPosition(dayItems(main, day).indexOfFirst { it.text == text })!!.itemView

/** The stored object of [kind] with [id] (a copy of its fields). */
fun AppTest.stored(id: String): Map<String, Any?>? = synchronized(AppTest.server.store.lock) { AppTest.server.store.get(id)?.let { LinkedHashMap(it) } }

/** A finger on the board's screen: touches go to the frame that routes drags (board_layout's drag_holder). */
class Finger(private val holder: ViewGroup) {
    private val down = android.os.SystemClock.uptimeMillis()
    private var x = 0f
    private var y = 0f

    private fun send(action: Int) =
        android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0).also { holder.dispatchTouchEvent(it); it.recycle() }

    private fun idle(ms: Long) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /** The centre of [view] in the holder's coordinates. */
    fun centreOf(view: View): Pair<Float, Float> {
        val h = IntArray(2).also { holder.getLocationInWindow(it) }
        val v = IntArray(2).also { view.getLocationInWindow(it) }
        return (v[0] - h[0] + view.width / 2f) to (v[1] - h[1] + view.height / 2f)
    }

    /** Presses [view] and holds it until the long press starts a drag. */
    fun pressAndHold(view: View): Finger {
        centreOf(view).let { x = it.first; y = it.second }
        send(android.view.MotionEvent.ACTION_DOWN)
        idle(android.view.ViewConfiguration.getLongPressTimeout() + 100L)
        return this
    }

    /** Moves in steps to (toX, toY), in the holder's coordinates, resting [restMs] there. */
    fun moveTo(toX: Float, toY: Float, restMs: Long = 100): Finger {
        val fromX = x; val fromY = y
        for (i in 1..8) {
            x = fromX + (toX - fromX) * i / 8; y = fromY + (toY - fromY) * i / 8
            send(android.view.MotionEvent.ACTION_MOVE)
            idle(16)
        }
        idle(restMs)
        return this
    }

    fun release() {
        send(android.view.MotionEvent.ACTION_UP)
        idle(1000)
    }
}

/** The frame of the board's screen that routes touches during drags. */
fun holder(main: MainActivity): ViewGroup = main.findViewById(com.obvolin.obvolin.R.id.drag_holder)

/** The ids of a space's task statuses by kind (New, InProgress, Completed). */
fun AppTest.statuses(space: String): Map<String, String> = synchronized(AppTest.server.store.lock) {
    (AppTest.server.store.get(space)!!["taskStatuses"] as List<*>).associate { id -> AppTest.server.store.get(id)!!["kind"] as String to id as String }
}

/** The list of the kanban's column [column]. */
fun kanbanList(main: MainActivity, column: Int): com.telsanix.DragItemRecyclerView? {
    val kanban = main.findViewById<View>(com.obvolin.obvolin.R.id.boardView) ?: return null
    val page = kanban.findViewWithTag<ViewGroup>("Column$column") ?: return null
    fun find(v: View): com.telsanix.DragItemRecyclerView? = v as? com.telsanix.DragItemRecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return find(page)
}

/** The card titles of the kanban's column [column]. */
fun kanbanTitles(main: MainActivity, column: Int): List<String> =
    (kanbanList(main, column)?.adapter as? com.telsanix.ItemAdapter)?.itemList.orEmpty().filterNotNull().map { it.text }

/** The card of the kanban's column [column] that shows [text]. */
fun kanbanCard(main: MainActivity, column: Int, text: String): View =
    kanbanList(main, column)!!.findViewHolderForAdapterPosition(kanbanTitles(main, column).indexOf(text))!!.itemView

/** Taps the bottom bar's Tasks item and waits for the kanban. */
fun AppTest.openTasksTab(main: MainActivity) {
    main.findViewById<View>(com.obvolin.obvolin.R.id.nav_tasks).performClick()
    waitUntil { main.findViewById<View>(com.obvolin.obvolin.R.id.boardView) is com.obvolin.obvolin.ui.kanban.KanbanView }
}

/** Lets [ms] of the main looper's time pass (animations, delayed posts). */
fun settle(ms: Long = 1000) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** The frame of the tasks tab that routes touches during drags (KanbanMainLayout). */
fun kanbanHolder(main: MainActivity): ViewGroup {
    var v: View = main.findViewById(com.obvolin.obvolin.R.id.boardView)
    while (v !is com.obvolin.obvolin.ui.kanban.KanbanMainLayout) v = v.parent as View
    return v
}

/** Taps the shown view under [root] whose text is [text] (or the nearest tappable view holding it). */
fun clickText(root: View, text: String) {
    var v: View = findText(root, text) ?: throw AssertionError("no \"$text\" in ${com.obvolin.obvolin.visibleTexts(root)}")
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}

/** The dialog fragment of [type] shown under [tag], once its view is there. */
fun <T : androidx.fragment.app.DialogFragment> AppTest.dialog(main: MainActivity, tag: String, type: Class<T>): T {
    var found: T? = null
    waitUntil { found = main.supportFragmentManager.findFragmentByTag(tag)?.takeIf { type.isInstance(it) && it.view != null && it.isResumed } as T?; found != null }
    settle(300)
    return found!!
}
