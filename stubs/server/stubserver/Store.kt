// Part of the stand-in for the app's backend server (see StubServer.kt): the in-memory store and its test hooks.
package stubserver

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

typealias Obj = MutableMap<String, Any?>

/** An error the API reports as it is: the message, and `extensions.code` when a code is given. */
class ApiError(message: String, val code: String? = null) : RuntimeException(message)

/** A change to send on a subscription root field; recipients are user ids, null means every signed-in client. */
class Event(val field: String, val payload: Any?, val recipients: Set<String>?)

/** A message the server "sends" by mail (verification codes, password reset): kept here and printed. */
class Mail(val to: String, val subject: String, val text: String, val code: String?)

/** A file upload URL handed out by the API; `bytes` is set once the file is PUT. [workspace]: whose logo it is. */
class Upload(
    val key: String, val signature: String, val contentType: String?, val filename: String,
    val userId: String?, val attachment: Map<String, Any?>?, val workspace: String? = null
) {
    var bytes: ByteArray? = null
    var storedContentType: String? = null
}

/**
 * The in-memory data of the stand-in. Every object is a map under its id (ids are unique across kinds,
 * 24 hex digits like an ObjectId unless the client gave one); "__kind" names its kind. References to
 * other objects are kept as their ids. All access happens under [lock].
 */
class Store {
    val lock = Any()
    val objects = LinkedHashMap<String, Obj>()
    val tokens = HashMap<String, String>()
    val uploads = HashMap<String, Upload>()
    val outbox = ArrayList<Mail>()
    val pending = ArrayList<Event>()
    /** Occurrences of repeating tasks and events deleted one by one: their series no longer makes them. */
    val skipped = HashSet<String>()
    /** Finds what an id names that is not stored yet (an occurrence of a repeating task or event); set by the API. */
    var unstored: (String) -> Obj? = { null }

    /** The version that `systemInfo { version }` and GET /version report. */
    @Volatile var appVersion = "2.1.9"
    /** When false, GET /health answers 503 (maintenance). */
    @Volatile var healthy = true
    var broadcast: Obj? = null

    private val random = SecureRandom()
    private val machine = ByteArray(5).also { random.nextBytes(it) }
    private val counter = AtomicInteger(random.nextInt())

    fun newId(): String {
        val b = ByteArray(12)
        val t = (System.currentTimeMillis() / 1000).toInt()
        for (i in 0..3) b[i] = (t shr (24 - 8 * i)).toByte()
        machine.copyInto(b, 4)
        val c = counter.incrementAndGet()
        for (i in 0..2) b[9 + i] = (c shr (16 - 8 * i)).toByte()
        return b.joinToString("") { "%02x".format(it) }
    }

    fun randomHex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    private var lastMillis = 0L

    /** The time as ISO-8601 text in UTC with milliseconds; strictly increasing, so stamps also order what was made. */
    fun now(): String = synchronized(this) {
        lastMillis = maxOf(System.currentTimeMillis(), lastMillis + 1)
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(lastMillis))
    }

    fun get(id: Any?): Obj? = (id as? String)?.let { objects[it] }

    fun get(id: Any?, kind: String): Obj =
        (get(id) ?: (id as? String)?.let(unstored))?.takeIf { it["__kind"] == kind } ?: throw ApiError("$kind not found: $id", "NotFound")

    fun all(kind: String): List<Obj> = objects.values.filter { it["__kind"] == kind }

    fun put(kind: String, id: String?, vararg fields: Pair<String, Any?>): Obj {
        val key = id ?: newId()
        val o: Obj = linkedMapOf("__kind" to kind, "id" to key)
        o.putAll(fields)
        objects[key] = o
        return o
    }

    fun remove(id: String): Obj? = objects.remove(id)

    fun emit(field: String, payload: Any?, recipients: Set<String>?) {
        pending += Event(field, payload, recipients)
    }

    /** Where [flush] hands the collected events (set by the server). */
    var onEvents: ((List<Event>) -> Unit)? = null

    /** Sends the events collected so far; called under [lock] at the end of each request or hook. */
    fun flush() {
        if (pending.isEmpty()) return
        val events = ArrayList(pending)
        pending.clear()
        onEvents?.invoke(events)
    }

    // ---- users, sign-in, mail ----

    fun userByEmail(email: String?): Obj? =
        all("User").firstOrNull { (it["email"] as String).equals(email?.trim(), ignoreCase = true) }

    fun userOf(token: String?): Obj? = token?.let { get(tokens[it]) }

    fun issueToken(user: Obj): String = randomHex(24).also { tokens[it] = user["id"] as String }

    fun fullName(first: Any?, last: Any?, email: Any?): String =
        listOfNotNull(first as String?, last as String?).filter { it.isNotBlank() }.joinToString(" ")
            .ifEmpty { (email as String).substringBefore('@') }

    /** A user as an invitation by e-mail makes it (no password, not active) until that address signs up. */
    fun placeholderUser(email: String): Obj = userByEmail(email) ?: newUser(email, null, emptyMap(), verified = false)

    fun newUser(email: String, password: String?, input: Map<String, Any?>, verified: Boolean): Obj {
        val u = put(
            "User", null, "email" to email.trim(), "password" to password, "verified" to verified,
            "active" to (password != null), "avatarPreviews" to listOf<Any>(), "deviceTokens" to listOf<Any>(),
            "favoriteSpaces" to listOf<Any>(), "onboardingState" to "SignUp", "readFeatureUpdates" to listOf<Any>(),
            "createdAt" to now(),
            "settings" to linkedMapOf<String, Any?>(
                "darkMode" to false, "dateFormat" to "dd MMM yyyy", "firstDayOfWeek" to 1.0, "language" to "en",
                "showEventAttendeeWithinOrganizations" to true, "showTimeblockAssignedWithinOrganizations" to true,
                "showTimeblockCompletionConfirmation" to true, "timeFormat" to "HH", "timezone" to "UTC", "uiTheme" to "Auto"
            )
        )
        if (password != null) activate(u, password, input, verified)
        return u
    }

    /** Gives a user (new, or made by an invitation) its password, names and private workspace. */
    fun activate(u: Obj, password: String, input: Map<String, Any?>, verified: Boolean) {
        for (k in listOf("firstName", "lastName", "fullName", "phone", "country", "location", "birthDate", "backupEmail"))
            if (input[k] != null) u[k] = input[k]
        @Suppress("UNCHECKED_CAST")
        (input["settings"] as? Map<String, Any?>)?.let { s -> (u["settings"] as Obj).putAll(s.filterValues { it != null }) }
        if (input["fullName"] == null) u["fullName"] = fullName(u["firstName"], u["lastName"], u["email"])
        u["password"] = password
        u["active"] = true
        u["verified"] = verified
        if (!verified) sendVerificationCode(u)
        val ws = newWorkspace(u, null, "My workspace", private = true, billingState = "Free")
        u["lastReference"] = linkedMapOf<String, Any?>("workspace" to ws["id"])
    }

    fun sendVerificationCode(u: Obj) {
        val code = (1000 + random.nextInt(9000)).toString()
        u["verificationCode"] = code
        mail(u["email"] as String, "Confirm your e-mail", "Your verification code: $code", code)
    }

    fun mail(to: String, subject: String, text: String, code: String? = null) {
        outbox += Mail(to, subject, text, code)
        println("[stubserver] mail to $to: $subject - $text")
    }

    // ---- spaces ----

    fun newStatuses(): List<String> = listOf(
        Triple("To do", "New", "#9E9E9E"), Triple("In progress", "InProgress", "#2196F3"),
        Triple("Done", "Completed", "#4CAF50")
    ).map { (name, kind, color) ->
        put("Status", null, "name" to name, "kind" to kind, "color" to color, "deletable" to false, "draggable" to true)["id"] as String
    }

    fun defaultSettings(): Obj = linkedMapOf(
        "colorTypes" to listOf<Any>(), "defaultScheduledEventColor" to "blue", "defaultTaskColor" to "blue"
    )

    fun participant(userId: String, role: String, status: String, vararg more: Pair<String, Any?>): Obj =
        linkedMapOf<String, Any?>("id" to newId(), "user" to userId, "role" to role, "status" to status).also { it.putAll(more) }

    fun newWorkspace(owner: Obj, id: String?, name: String, private: Boolean, billingState: String): Obj =
        put(
            "Workspace", id, "name" to name, "private" to private, "owner" to owner["id"], "billingState" to billingState,
            "initRankPosition" to 0.0, "settings" to defaultSettings(), "taskStatuses" to newStatuses(),
            "folders" to listOf<Any>(), "createdAt" to now(),
            "participants" to mutableListOf<Any?>()
        ).also { ws -> participants(ws) += participant(owner["id"] as String, "Owner", "Active", "workspace" to ws["id"]) }

    @Suppress("UNCHECKED_CAST")
    fun participants(o: Obj?): MutableList<Obj> = (o?.get("participants") as? MutableList<Obj>) ?: mutableListOf()

    fun isMember(o: Obj?, userId: String) = participants(o).any { it["user"] == userId && it["status"] != "Deleted" }

    /** The workspace, project and team that a (refType, refId) pair names. */
    fun space(refType: Any?, refId: Any?): Triple<String, String?, String?> = when (refType) {
        "PROJECT" -> get(refId, "Project").let { Triple(it["workspace"] as String, it["id"] as String, null) }
        "TEAM" -> get(refId, "Team").let { Triple(it["workspace"] as String, null, it["id"] as String) }
        else -> Triple(get(refId, "Workspace")["id"] as String, null, null)
    }

    /** The project, team or workspace that holds an object's statuses and members. */
    fun container(o: Obj): Obj? = get(o["project"]) ?: get(o["team"]) ?: get(o["workspace"])

    /** Users who see an object and so get its events. */
    fun audience(o: Obj): Set<String> = when (o["__kind"]) {
        "User" -> setOf(o["id"] as String)
        "Workspace" -> participants(o).map { it["user"] as String }.toSet()
        "AppConnection", "LinkedAccount" -> setOf(o["owner"] as String)
        "ChatMessage" -> get(o["refId"])?.let { audience(it) }.orEmpty()
        else -> {
            val ws = get(o["workspace"])
            val set = HashSet<String>()
            for (holder in listOfNotNull(ws, get(o["project"]), get(o["team"]), o))
                participants(holder).mapTo(set) { it["user"] as String }
            if (ws != null && ws["private"] == true) set += ws["owner"] as String
            (o["creator"] as? String)?.let { set += it }
            set
        }
    }

    // ---- test hooks (plain methods, not reachable through the API) ----

    /** Adds a user that can sign in at once; returns its id. */
    fun addUser(email: String, password: String, firstName: String? = null, lastName: String? = null, verified: Boolean = true): String =
        synchronized(lock) {
            newUser(email, password, mapOf("firstName" to firstName, "lastName" to lastName), verified)["id"] as String
        }

    /** The last e-mail verification code mailed to [email]. */
    fun verificationCode(email: String): String? = synchronized(lock) { outbox.lastOrNull { it.to == email && it.code != null }?.code }

    /** The private workspace of the user with [email]. */
    fun privateWorkspaceId(email: String): String? = synchronized(lock) {
        val u = userByEmail(email) ?: return null
        all("Workspace").firstOrNull { it["private"] == true && it["owner"] == u["id"] }?.get("id") as String?
    }

    /** Sets a workspace's billing state (Active, Canceled, Expired, Failed, Free, Trial) and tells its members. */
    fun setBillingState(workspaceId: String, state: String) = synchronized(lock) {
        val ws = get(workspaceId, "Workspace")
        ws["billingState"] = state
        emit("workspaceUpdated", mapOf("transaction" to null, "workspace" to ws), audience(ws))
        flush()
    }

    /** Publishes a feature update (listed by getFeatureUpdates); returns its id. */
    fun addFeatureUpdate(title: String, body: String, media: String? = null): String = synchronized(lock) {
        put("FeatureUpdate", null, "title" to title, "body" to body, "media" to media, "date" to now())["id"] as String
    }

    /** Sets the broadcast message and sends it on the broadcastMessage subscription. */
    fun setBroadcast(title: String, message: String) = synchronized(lock) {
        val b = linkedMapOf<String, Any?>("id" to newId(), "title" to title, "message" to message)
        broadcast = b
        emit("broadcastMessage", b, null)
        flush()
    }

    companion object {
        /** Reads the ISO-8601 forms the app sends ("...Z", "...+03:00", "...+0300", local date-time, date). */
        fun instant(v: Any?): Instant? = time(v)?.toInstant()

        /** The same, keeping the offset the time was written with (UTC when it has none). */
        fun time(v: Any?): OffsetDateTime? {
            val s = (v as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            val fixed = s.replace(Regex("([+-]\\d\\d)(\\d\\d)$"), "$1:$2")
            return runCatching { OffsetDateTime.parse(fixed) }.getOrNull()
                ?: runCatching { LocalDateTime.parse(fixed).atOffset(ZoneOffset.UTC) }.getOrNull()
                ?: runCatching { LocalDate.parse(fixed).atStartOfDay().atOffset(ZoneOffset.UTC) }.getOrNull()
        }
    }
}
