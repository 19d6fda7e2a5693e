// Part of the stand-in for the app's backend server (see StubServer.kt): the GraphQL schema wiring and resolvers.
@file:Suppress("UNCHECKED_CAST")

package stubserver

import graphql.ExecutionInput
import graphql.ExecutionResult
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphqlErrorBuilder
import graphql.execution.DataFetcherExceptionHandler
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetcherFactory
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLCodeRegistry
import graphql.schema.GraphQLEnumType
import graphql.schema.GraphQLList
import graphql.schema.GraphQLNamedType
import graphql.schema.GraphQLNonNull
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLOutputType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLSchema
import graphql.schema.GraphQLTypeUtil
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import com.google.ical.iter.RecurrenceIteratorFactory
import com.google.ical.values.DateValueImpl
import com.google.ical.values.RRule
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CompletableFuture

typealias Fn = (Obj, DataFetchingEnvironment) -> Any?

/**
 * The GraphQL side: the schema from `/stubserver/schema.graphqls`, one default fetcher that reads the
 * stored maps (ids become the objects they name, missing non-null values get their type's default),
 * and the few fields that are worked out ([fns]: root fields, counts, lists of related objects).
 */
class Api(private val store: Store, private val baseUrl: () -> String) {
    private val fns = HashMap<String, Fn>()
    val schema: GraphQLSchema
    private val graphQL: GraphQL
    /** The Subscription type as a query root: each event runs the subscription document against it. */
    private val eventGraphQL: GraphQL

    init {
        store.unstored = ::occurrence
        query(); mutationsOfAccount(); mutationsOfSpaces(); mutationsOfWork(); fields()
        val date = GraphQLScalarType.newScalar().name("Date").coercing(object : Coercing<Any, Any> {
            @Deprecated("") override fun serialize(v: Any): Any = v.toString()
            @Deprecated("") override fun parseValue(v: Any): Any = v
            @Deprecated("") override fun parseLiteral(v: Any): Any = (v as? StringValue)?.value ?: v.toString()
        }).build()
        val sdl = Api::class.java.getResourceAsStream("/stubserver/schema.graphqls")!!.reader().readText()
        val fetcher = DataFetcher { env -> fetch(env) }
        val wiring = RuntimeWiring.newRuntimeWiring().scalar(date)
            .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(DataFetcherFactory { fetcher }))
            .build()
        schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(sdl), wiring)
        val errors = object : DataFetcherExceptionHandler {
            override fun handleException(p: graphql.execution.DataFetcherExceptionHandlerParameters):
                CompletableFuture<DataFetcherExceptionHandlerResult> {
                val e = p.exception
                if (e !is ApiError) e.printStackTrace()
                val b = GraphqlErrorBuilder.newError(p.dataFetchingEnvironment).message(e.message ?: e.toString())
                if (e is ApiError && e.code != null) b.extensions(mapOf("code" to e.code))
                return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(b.build()).build())
            }
        }
        graphQL = GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(errors).build()
        val eventSchema = GraphQLSchema.newSchema(schema).query(schema.subscriptionType)
            .mutation(null as GraphQLObjectType?).subscription(null as GraphQLObjectType?).build()
        eventGraphQL = GraphQL.newGraphQL(eventSchema).defaultDataFetcherExceptionHandler(errors).build()
    }

    fun execute(query: String, operationName: String?, variables: Map<String, Any?>?, user: Obj?): ExecutionResult =
        run(graphQL, query, operationName, variables, user)

    /** Runs a subscription document (turned into a query) for one event, as [user] would see it. */
    fun executeEvent(query: String, operationName: String?, variables: Map<String, Any?>?, user: Obj?, event: Event): ExecutionResult =
        run(eventGraphQL, query, operationName, variables, user, mapOf(event.field to event.payload))

    private fun run(g: GraphQL, query: String, op: String?, vars: Map<String, Any?>?, user: Obj?, root: Any = emptyMap<String, Any>()): ExecutionResult {
        val ctx = HashMap<Any, Any>()
        if (user != null) ctx["user"] = user
        return g.execute(
            ExecutionInput.newExecutionInput().query(query).operationName(op).variables(vars ?: emptyMap())
                .graphQLContext(ctx).root(root).build()
        )
    }

    // ---- the default fetcher ----

    private fun fetch(env: DataFetchingEnvironment): Any? {
        val src = env.getSource<Any?>() as? Map<String, Any?> ?: return null
        val name = env.fieldDefinition.name
        val fn = fns["${(env.parentType as GraphQLObjectType).name}.$name"]
        return shape(if (fn != null) fn(src as? Obj ?: LinkedHashMap(src), env) else src[name], env.fieldType)
    }

    private fun shape(v: Any?, t: GraphQLOutputType): Any? {
        val nonNull = t is GraphQLNonNull
        val inner = GraphQLTypeUtil.unwrapNonNull(t)
        if (inner is GraphQLList) {
            val list = v as? Collection<*> ?: return if (nonNull) emptyList<Any>() else null
            val elem = inner.wrappedType as GraphQLOutputType
            return list.map { shape(it, elem) }.filter { it != null || elem !is GraphQLNonNull }
        }
        if (inner is GraphQLObjectType) return when {
            v is String -> store.get(v)
            v is Map<*, *> -> v
            nonNull && inner.name.endsWith("AclType") -> inner.fieldDefinitions.associate { it.name to true }
            nonNull -> emptyMap<String, Any?>()
            else -> null
        }
        val typeName = (inner as GraphQLNamedType).name
        if (v != null) return if (v is Number && typeName == "Float") v.toDouble() else v
        if (!nonNull) return null
        return when {
            inner is GraphQLEnumType -> inner.values.first().name
            typeName == "Boolean" -> false
            typeName == "Float" -> 0.0
            typeName == "Date" -> store.now()
            else -> ""
        }
    }

    // ---- helpers ----

    private fun on(field: String, f: Fn) { fns[field] = f }

    private fun me(env: DataFetchingEnvironment): Obj =
        env.graphQlContext.get<Obj?>("user") ?: throw ApiError("Unauthorized", "Unauthorized")

    private fun viewerId(env: DataFetchingEnvironment): String? = env.graphQlContext.get<Obj?>("user")?.get("id") as String?

    private fun input(env: DataFetchingEnvironment, name: String = "input"): Map<String, Any?> = env.getArgument<Map<String, Any?>>(name)!!

    private fun tx(env: DataFetchingEnvironment): String? = env.arguments["transaction"] as String?

    private fun arg(env: DataFetchingEnvironment, name: String): Any? = env.arguments[name]

    private fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k as String] = copy(x) } }
        is Collection<*> -> v.mapTo(ArrayList()) { copy(it) }
        else -> v
    }

    /** Copies the given input fields onto a stored object (maps are merged), leaving out [skip] and the id. */
    private fun assign(o: Obj, input: Map<String, Any?>, vararg skip: String) {
        for ((k, v) in input) if (k != "id" && k !in skip) {
            val old = o[k]
            if (old is MutableMap<*, *> && v is Map<*, *>) (old as Obj).putAll(copy(v) as Map<String, Any?>) else o[k] = copy(v)
        }
    }

    private fun list(o: Obj, key: String): MutableList<Any?> =
        (o[key] as? MutableList<Any?>) ?: ArrayList<Any?>((o[key] as? Collection<*>).orEmpty()).also { o[key] = it }

    private val eventKeys = mapOf(
        "Task" to "task", "Event" to "scheduledEvent", "Note" to "note", "Project" to "project", "Team" to "team",
        "Workspace" to "workspace", "Tag" to "tag", "ChatMessage" to "chatMessage", "Attachment" to "attachment",
        "AppConnection" to "appConnection", "User" to "user"
    )

    /** Sends `<kind>Created/Updated/Deleted` with the mutation's transaction to the users who see [o]. */
    private fun send(o: Obj, what: String, tx: String?) {
        val key = eventKeys[o["__kind"]] ?: return
        val audience = store.audience(o)
        if (key == "appConnection" && what == "Updated") return sync(audience, viewer = true)
        store.emit(key + what, mapOf("transaction" to tx, key to if (what == "Deleted") LinkedHashMap(o) else o), audience)
    }

    private fun sync(users: Set<String>, viewer: Boolean = false, board: Boolean = false) =
        store.emit("sync", mapOf("viewer" to viewer, "board" to board), users)

    private fun touch(id: Any?, tx: String?) { store.get(id)?.let { send(it, "Updated", tx) } }

    private fun delete(o: Obj, tx: String?): Boolean {
        send(o, "Deleted", tx)
        store.remove(o["id"] as String)
        return true
    }

    /** The suffix the app gives the first instance of a repeating item: "_yyyyMMdd" of its start. */
    private fun suffix(startAt: Any?) = (startAt as? String)?.substringBefore('T')?.replace("-", "")?.let { "_$it" } ?: ""

    private fun rule(r: Map<String, Any?>?): Obj? = r?.let {
        linkedMapOf("frequency" to (it["frequency"] ?: "Custom"), "rrule" to (it["rrule"] ?: ""),
            "rruleText" to words(it["rrule"]), "dueDateShift" to it["dueDateShift"], "until" to it["until"])
    }

    /** A rule in words, e.g. "Every 2 weeks on Mon, Wed until 31 Dec 2027"; empty when it can't be read. */
    private fun words(rule: Any?): String = runCatching {
        val r = RRule("RRULE:" + bare(rule as String))
        fun <T> List<T>.on(prefix: String, name: (T) -> String) = takeIf { it.isNotEmpty() }?.joinToString(", ", prefix, transform = name)
        val unit = mapOf("DAILY" to "day", "WEEKLY" to "week", "MONTHLY" to "month", "YEARLY" to "year")[r.freq.name] ?: r.freq.name.lowercase()
        listOfNotNull(if (r.interval > 1) "Every ${r.interval} ${unit}s" else "Every $unit",
            r.byDay.on("on ") { listOf("last ", "", "1st ", "2nd ", "3rd ", "4th ").getOrElse(it.num + 1) { "" } +
                DayOfWeek.of((it.wday.jsDayNum + 6) % 7 + 1).getDisplayName(TextStyle.SHORT, Locale.ENGLISH) },
            r.byMonthDay.toList().on("on day ") { "$it" },
            r.byMonth.toList().on("in ") { Month.of(it).getDisplayName(TextStyle.SHORT, Locale.ENGLISH) },
            r.until?.let { "until ${it.day()} ${Month.of(it.month()).getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} ${it.year()}" },
            r.count.takeIf { it > 0 }?.let { "$it times" }).joinToString(" ")
    }.getOrDefault("")

    private fun rank(r: Any?): Double? = ((r as? Map<*, *>)?.get("rank") as? Number)?.toDouble()

    private fun statusOfKind(holder: Obj?, kind: String): String? =
        (holder?.get("taskStatuses") as? List<*>)?.map { store.get(it) }?.firstOrNull { it?.get("kind") == kind }?.get("id") as String?
            ?: (holder?.get("taskStatuses") as? List<*>)?.firstOrNull() as String?

    private fun inRange(date: Any?, range: Any?): Boolean {
        val r = range as? Map<*, *> ?: return true
        val d = Store.instant(date) ?: return false
        val from = Store.instant(r["fromDate"]); val to = Store.instant(r["toDate"])
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))
    }

    // ---- repeats ----
    // A repeating task or event is stored as its first occurrence and a "Series": the day its rule starts (`day`), the day it
    // ends before (`until`), and a copy of that occurrence (`source`; a task's time blocks and subtasks in `parts`). The other
    // occurrences, "<template id>_yyyyMMdd" of their day, are that copy moved by whole days: listed by the board without being
    // stored, stored once something names them by id.

    private val basic = DateTimeFormatter.BASIC_ISO_DATE
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    private fun start(o: Obj): Any? = o["startAt"] ?: timeblocks(o).firstNotNullOfOrNull { it["startAt"] }

    /** The day an occurrence stands for: the date in its id, else (a first occurrence keeping a plain id) the day it starts. */
    private fun dayOf(o: Obj): LocalDate? =
        Regex("_(\\d{8})$").find(o["id"] as String)?.let { LocalDate.parse(it.groupValues[1], basic) } ?: Store.time(start(o))?.toLocalDate()

    private fun shift(v: Any?, days: Long): Any? = Store.time(v)?.plusDays(days)?.let { if ((v as String).length == 10) it.toLocalDate().toString() else stamp.format(it) } ?: v

    /** Starts a series at [o], a task or event with a rule, from a copy of it as it is now. */
    private fun newSeries(o: Obj) {
        val day = dayOf(o) ?: return
        store.put("Series", null, "template" to o["recurrenceTemplateId"], "day" to day.toString(), "source" to copy(o),
            "parts" to copy(parts(o, "Timeblock", "Subtask")), "workspace" to o["workspace"], "project" to o["project"], "team" to o["team"])
    }

    /** The days from [from] to [to] on which series [s] has an occurrence besides its first. */
    private fun days(s: Obj, from: LocalDate, to: LocalDate): List<LocalDate> {
        val first = LocalDate.parse(s["day"] as String)
        val until = (s["until"] as String?)?.let(LocalDate::parse) ?: LocalDate.MAX
        val rule = ((s["source"] as Obj)["recurrenceRule"] as Map<*, *>?)?.get("rrule") as String? ?: return emptyList()
        val it = runCatching {
            RecurrenceIteratorFactory.createRecurrenceIterator("RRULE:" + bare(rule), DateValueImpl(first.year, first.monthValue, first.dayOfMonth), TimeZone.getTimeZone("UTC"), false)
        }.getOrNull() ?: return emptyList()
        it.advanceTo(DateValueImpl(from.year, from.monthValue, from.dayOfMonth))
        return generateSequence { if (it.hasNext()) it.next().let { d -> LocalDate.of(d.year(), d.month(), d.day()) } else null }
            .takeWhile { it <= to && it < until }.filter { it != first }.toList()
    }

    /** A rule as the app writes it ("RRULE:...;DTSTART=...") without what is no part of an RRULE. */
    private fun bare(rule: String) = rule.removePrefix("RRULE:").split(';').filterNot { it.startsWith("DTSTART") || it.isBlank() }.joinToString(";")

    /** Occurrence [day] of series [s]: its copy moved to that day, with ids to match; [keep] stores it with its parts. */
    private fun make(s: Obj, day: LocalDate, keep: Boolean): Obj {
        val n = ChronoUnit.DAYS.between(LocalDate.parse(s["day"] as String), day)
        val was = "_" + (s["day"] as String).replace("-", ""); val sfx = "_" + day.format(basic)
        fun moved(x: Any?): Obj = (copy(x) as Obj).also { c ->
            for (k in listOf("startAt", "endAt", "remindAt")) if (c[k] != null) c[k] = shift(c[k], n)
            (c["dueDate"] as Obj?)?.let { it["value"] = shift(it["value"], n) }
            for (p in (c["participants"] as List<Obj>?).orEmpty() + (c["responsible"] as List<Obj>?).orEmpty()) p["id"] = (p["id"] as String).removeSuffix(was) + sfx
        }
        val o = moved(s["source"]).also { it["id"] = s["template"] as String + sfx }
        val parts = (s["parts"] as List<*>).map { p -> moved(p).also { it["id"] = (it["id"] as String).removeSuffix(was) + sfx; it["task"] = o["id"] } }
        if (keep) (parts + o).forEach { store.objects[it["id"] as String] = it } else o["__parts"] = parts
        return o
    }

    /** What [id] names when it is not stored: an occurrence (or its part) on a day of its series, stored from now on. */
    private fun occurrence(id: String): Obj? {
        val (base, date) = Regex("(.+)_(\\d{8})").matchEntire(id)?.destructured ?: return null
        if ('_' in base) return "${base.substringAfter('_')}_$date".let { store.get(it) ?: occurrence(it) }?.let { store.get(id) }
        val day = LocalDate.parse(date, basic)
        if (id in store.skipped) return null
        return store.all("Series").firstOrNull { it["template"] == base && day in days(it, day, day) }?.let { make(it, day, true) }
    }

    /** The occurrences of [kind] in a board filter's range that are not stored. */
    private fun expand(kind: String, range: Any?): List<Obj> {
        val r = range as Map<*, *>
        val from = Store.time(r["fromDate"])!!.toLocalDate().minusDays(1); val to = Store.time(r["toDate"])!!.toLocalDate()
        return store.all("Series").filter { (it["source"] as Obj)["__kind"] == kind }.flatMap { s ->
            days(s, from, to).filter { "${s["template"]}_${it.format(basic)}".let { id -> store.get(id) == null && id !in store.skipped } }.map { make(s, it, false) }
        }
    }

    /** Ends the series of [o] before its day: series from that day on go, earlier ones stop there, and so do occurrences stored later. */
    private fun cut(o: Obj) {
        val day = dayOf(o) ?: return; val template = o["recurrenceTemplateId"] ?: return
        for (s in store.all("Series").filter { it["template"] == template })
            if (LocalDate.parse(s["day"] as String) >= day) store.remove(s["id"] as String)
            else s["until"] = listOfNotNull(s["until"] as String?, day.toString()).min()
        store.all(o["__kind"] as String).filter { it["recurrenceTemplateId"] == template && it !== o && dayOf(it)?.isAfter(day) == true }.forEach { drop(it, null) }
    }

    /** A change of [o] with recurrenceScope AllFollowing holds for the later occurrences too: its series goes on from [o]. */
    private fun follow(o: Obj, i: Map<String, Any?>) {
        if (i["recurrenceScope"] != "AllFollowing" || o["recurrenceTemplateId"] == null) return
        cut(o)
        if (o["recurrenceRule"] != null) newSeries(o) else o["type"] = "Single"
    }

    /** Deletes [o] with a task's parts. */
    private fun drop(o: Obj, tx: String?): Boolean {
        parts(o, "Timeblock", "Subtask").forEach { store.remove(it["id"] as String) }
        return delete(o, tx)
    }

    /** Deletes an occurrence alone, or with recurrenceScope AllFollowing the later ones too. */
    private fun dropOccurrence(o: Obj, i: Map<String, Any?>, tx: String?): Boolean {
        if (i["recurrenceScope"] == "AllFollowing") cut(o) else store.skipped += o["id"] as String
        return drop(o, tx)
    }

    // ---- space contents (board, kanban, waiting list) ----

    private fun involves(o: Obj, userId: String): Boolean = when (o["__kind"]) {
        "Task" -> o["assignee"] == userId || timeblocks(o).any { it["assignee"] == userId } ||
            (o["responsible"] as? List<Map<String, Any?>>).orEmpty().any { it["user"] == userId }
        else -> o["organizer"] == userId || store.participants(o).any { it["user"] == userId && it["status"] != "Declined" }
    }

    private fun inSpace(o: Obj, refType: Any?, refId: Any?, me: String): Boolean = when (refType) {
        "PROJECT" -> o["project"] == refId
        "TEAM" -> o["team"] == refId
        else -> o["workspace"] == refId || (store.get(refId)?.get("private") == true && involves(o, me))
    }

    private fun spaceUsers(refId: Any?): List<Any?> = store.participants(store.get(refId)).map { it["user"] }

    /** A task's time blocks or subtasks: stored, or those of an occurrence that is not. */
    private fun parts(task: Obj, vararg kinds: String) =
        ((task["__parts"] as List<Obj>?) ?: store.objects.values).filter { it["__kind"] in kinds && it["task"] == task["id"] }

    private fun timeblocks(task: Obj) = parts(task, "Timeblock")

    private fun scheduled(task: Obj) = task["startAt"] != null || timeblocks(task).any { it["startAt"] != null }

    private fun taskStatus(t: Obj): String = when (store.get(t["statusV2"])?.get("kind")) {
        "Completed" -> "Completed"
        "InProgress", "Custom" -> "InProgress"
        else -> if (scheduled(t)) "Scheduled" else "New"
    }

    /** The board's `participants` filter: a user id keeps what involves that user, a space id (My work sends its own) what is in that space. */
    private fun byParticipants(o: Obj, ids: Any?, me: String): Boolean {
        val list = (ids as? List<*>)?.takeIf { it.isNotEmpty() } ?: return true
        return list.any { id ->
            when (store.get(id)?.get("__kind")) {
                "Workspace" -> inSpace(o, "WORKSPACE", id, me)
                "Project" -> inSpace(o, "PROJECT", id, me)
                "Team" -> inSpace(o, "TEAM", id, me)
                else -> involves(o, id as String)
            }
        }
    }

    // ---- Query ----

    private fun query() {
        on("Query.viewer") { _, env ->
            val u = me(env)
            if (u["verified"] != true) throw ApiError("Unverified user: confirm the code sent to ${u["email"]}", "Unverified")
            u
        }
        on("Query.systemInfo") { _, _ -> mapOf("version" to store.appVersion) }
        on("Query.workspace") { _, env -> me(env); store.get(arg(env, "id"), "Workspace") }
        on("Query.project") { _, env -> me(env); store.get(arg(env, "id"), "Project") }
        on("Query.team") { _, env -> me(env); store.get(arg(env, "id"), "Team") }
        on("Query.task") { _, env -> me(env); store.get(arg(env, "id"), "Task") }
        on("Query.scheduledEvent") { _, env -> me(env); store.get(arg(env, "id"), "Event") }
        on("Query.note") { _, env -> me(env); store.get(arg(env, "id"), "Note") }
        on("Query.integration") { _, env -> me(env); store.get(arg(env, "id"), "AppConnection") }
        on("Query.tags") { _, env -> me(env); store.all("Tag").filter { it["workspace"] == arg(env, "workspaceId") } }
        on("Query.notes") { _, env ->
            val id = me(env)["id"] as String
            store.all("Note").filter { inSpace(it, arg(env, "refType"), arg(env, "refId"), id) }
        }
        on("Query.board") { _, env ->
            val i = input(env); val me = me(env)["id"] as String
            val tasks = (store.all("Task") + expand("Task", i["taskFilter"])).filter { t ->
                inSpace(t, i["refType"], i["refId"], me) && byParticipants(t, i["participants"], me) &&
                    (inRange(t["startAt"], i["taskFilter"]) || timeblocks(t).any { inRange(it["startAt"], i["taskFilter"]) } ||
                        (i["withWaitingList"] == true && !scheduled(t)))
            }
            val events = (store.all("Event") + expand("Event", i["eventFilter"])).filter { e ->
                inSpace(e, i["refType"], i["refId"], me) && byParticipants(e, i["participants"], me) &&
                    (inRange(e["startAt"], i["eventFilter"]) || inRange(e["endAt"], i["eventFilter"]))
            }
            mapOf("tasks" to tasks, "scheduledEvents" to events, "users" to spaceUsers(i["refId"]))
        }
        on("Query.kanban") { _, env ->
            val i = input(env); val me = me(env)["id"] as String
            val tasks = store.all("Task").filter { inSpace(it, i["refType"], i["refId"], me) }
            mapOf("tasks" to tasks, "statuses" to store.get(i["refId"])?.get("taskStatuses"),
                "users" to spaceUsers(i["refId"]),
                "totalCompleted" to tasks.count { taskStatus(it) == "Completed" }.toDouble())
        }
        on("Query.waitinglist") { _, env ->
            val me = me(env)["id"] as String
            store.all("Task").filter {
                inSpace(it, arg(env, "refType"), arg(env, "refId"), me) && !scheduled(it) && taskStatus(it) != "Completed"
            }
        }
        on("Query.getChatMessages") { _, env ->
            val i = input(env); me(env)
            val before = Store.instant(i["timestamp"])
            val limit = (i["limit"] as? Number)?.toInt() ?: 50
            val all = store.all("ChatMessage").filter { it["refId"] == i["refId"] }
                .filter { before == null || Store.instant(it["createdAt"])!!.isBefore(before) }
                .sortedByDescending { it["createdAt"] as String }
            val page = all.take(limit)
            mapOf("chatMessages" to page, "timestamp" to if (all.size > limit) page.last()["createdAt"] else null)
        }
        on("Query.getFeatureUpdates") { _, env -> me(env); store.all("FeatureUpdate").sortedByDescending { it["date"] as String } }
        on("Query.existsFeatureUpdate") { _, env ->
            val read = list(me(env), "readFeatureUpdates")
            store.all("FeatureUpdate").any { it["id"] !in read }
        }
        on("Query.getBroadcastMessage") { _, _ -> store.broadcast }
        on("Query.googleCalendars") { _, env ->
            val acc = store.get(arg(env, "externalLinkedAccountId"), "LinkedAccount")
            if (acc["owner"] != me(env)["id"]) throw ApiError("Linked account not found", "NotFound")
            val connected = store.all("AppConnection").any { it["externalLinkedAccount"] == acc["id"] && (it["googleCalendarParams"] as Map<*, *>)["calendarId"] == acc["name"] }
            // Gives one calendar named after the linked account, always primary and writable,
            // instead of the account's calendars from Google Calendar; it is selected once a
            // connection of that account uses that name as its calendar id.
            listOf(mapOf("id" to acc["name"], "primary" to true, "readonly" to false, "selected" to connected, "summary" to acc["name"]))
        }
    }

    // ---- account mutations ----

    private fun mutationsOfAccount() {
        on("Mutation.login") { _, env ->
            val i = input(env)
            val u = store.userByEmail((i["email"] ?: i["username"]) as String?)
            if (u == null || u["password"] == null || u["password"] != i["password"]) throw ApiError("Invalid email or password", "InvalidCredentials")
            mapOf("token" to store.issueToken(u))
        }
        on("Mutation.createUser") { _, env ->
            val i = input(env)
            val email = (i["email"] as String).trim()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError("Email address is not valid", "BadRequest")
            if ((i["password"] as String).length < 6) throw ApiError("Password should be at least 6 characters", "BadRequest")
            val existing = store.userByEmail(email)
            if (existing != null && existing["password"] != null) throw ApiError("User $email already exists", "Conflict")
            val u = existing?.also { store.activate(it, i["password"] as String, i, verified = false) }
                ?: store.newUser(email, i["password"] as String, i, verified = false)
            mapOf("token" to store.issueToken(u))
        }
        on("Mutation.oauth2login") { _, env ->
            val i = input(env)
            val token = i["token"] as String
            if (token.isBlank()) throw ApiError("Invalid ${i["provider"]} token", "Unauthorized")
            // Any non-blank token is taken without being checked with the provider, as a real
            // OAuth2 sign-in would check it; the e-mail is the first address-like text in the
            // token, else one built from the provider name and the token's hash, so the same token
            // always reaches the same user.
            val email = Regex("[^@\\s:]+@[^@\\s:]+").find(token)?.value
                ?: "${(i["provider"] as String).lowercase()}-${Integer.toHexString(token.hashCode())}@users.invalid"
            val existing = store.userByEmail(email)?.takeIf { it["password"] != null }
            val u = existing ?: (store.userByEmail(email) ?: store.newUser(email, null, emptyMap(), false)).also {
                store.activate(it, store.randomHex(16), mapOf("settings" to i["settings"]), verified = true)
            }
            mapOf("token" to store.issueToken(u), "user" to u, "loginStatus" to if (existing != null) "SignIn" else "SignUp")
        }
        on("Mutation.verifyEmail") { _, env ->
            val u = me(env)
            if (u["verified"] != true && input(env)["verificationCode"].toString().trim() != u["verificationCode"])
                throw ApiError("Invalid verification code", "InvalidCode")
            u["verified"] = true
            u.remove("verificationCode")
            true
        }
        on("Mutation.resendEmailVerification") { _, env ->
            val u = me(env)
            if (u["verified"] == true) throw ApiError("E-mail already verified", "BadRequest")
            store.sendVerificationCode(u)
            true
        }
        on("Mutation.requestPasswordReset") { _, env ->
            store.userByEmail(input(env)["email"] as String?)?.takeIf { it["password"] != null }?.let {
                val code = store.randomHex(8)
                it["passwordResetCode"] = code
                store.mail(it["email"] as String, "Reset your password", "Password reset code: $code", code)
            }
            true
        }
        on("Mutation.changePassword") { _, env ->
            val u = me(env); val i = input(env)
            if (u["password"] != i["oldPassword"]) throw ApiError("Current password is wrong", "InvalidCredentials")
            if ((i["newPassword"] as String).length < 6) throw ApiError("Password should be at least 6 characters", "BadRequest")
            u["password"] = i["newPassword"]
            true
        }
        on("Mutation.updateUser") { _, env ->
            val u = me(env); val i = input(env)
            assign(u, i)
            if (i["fullName"] == null && (i.containsKey("firstName") || i.containsKey("lastName")))
                u["fullName"] = store.fullName(u["firstName"], u["lastName"], u["email"])
            send(u, "Updated", null)
            true
        }
        on("Mutation.deleteUser") { _, env ->
            val u = me(env)
            store.tokens.entries.removeIf { it.value == u["id"] }
            store.emit("sync", mapOf("unauthorized" to true), setOf(u["id"] as String))
            for (ws in store.all("Workspace")) {
                if (ws["private"] == true && ws["owner"] == u["id"]) store.remove(ws["id"] as String)
                else store.participants(ws).removeIf { it["user"] == u["id"] }
            }
            u["active"] = false; u["password"] = null; u["email"] = "deleted-${u["id"]}@users.invalid"
            true
        }
        on("Mutation.saveOnboardingState") { _, env -> me(env)["onboardingState"] = input(env)["state"]; true }
        on("Mutation.setLastReference") { _, env ->
            val i = input(env)
            me(env)["lastReference"] = linkedMapOf("workspace" to store.space(i["refType"], i["refId"]).first,
                "refId" to i["refId"], "refType" to i["refType"], "tool" to i["tool"])
            true
        }
        on("Mutation.registerDeviceToken") { _, env ->
            val tokens = list(me(env), "deviceTokens"); val t = input(env)["token"]
            if (tokens.none { (it as Map<*, *>)["token"] == t }) tokens += linkedMapOf("token" to t, "platform" to input(env)["platform"])
            true
        }
        on("Mutation.revokeDeviceToken") { _, env ->
            list(me(env), "deviceTokens").removeIf { (it as Map<*, *>)["token"] == input(env)["token"] }; true
        }
        on("Mutation.addSpaceToFavorites") { _, env ->
            val favs = list(me(env), "favoriteSpaces"); val id = input(env)["id"]
            store.get(id) ?: throw ApiError("Space not found: $id", "NotFound")
            if (id !in favs) favs += id
            sync(setOf(me(env)["id"] as String), viewer = true)
            true
        }
        on("Mutation.removeSpaceFromFavorites") { _, env ->
            list(me(env), "favoriteSpaces").remove(input(env)["id"]); sync(setOf(me(env)["id"] as String), viewer = true); true
        }
        on("Mutation.markReadFeatureUpdate") { _, env ->
            val read = list(me(env), "readFeatureUpdates"); val id = store.get(input(env)["id"], "FeatureUpdate")["id"]
            if (id !in read) read += id
            true
        }
        on("Mutation.support") { _, env ->
            val u = me(env); val i = input(env)
            store.put("SupportRequest", null, "user" to u["id"], "topic" to i["topic"], "message" to i["message"], "createdAt" to store.now())
            store.mail("support", "Support: ${i["topic"]}", "From ${u["email"]}: ${i["message"]}")
            true
        }
        on("Mutation.ping") { _, _ -> true }
        on("Mutation.requestFileUpload") { _, env ->
            val u = me(env); val i = input(env)
            val attrs = (i["attributes"] as? List<Map<String, Any?>>).orEmpty().associate { it["name"] to it["value"] }
            val ws = attrs["WORKSPACE"]?.let { store.get(it, "Workspace")["id"] as String }
            val logo = i["subject"] == "WORKSPACE_AVATAR"
            mapOf("url" to uploadUrl(u, i["contentType"] as String?, if (logo) "workspace-avatar" else "avatar", null, ws.takeIf { logo }))
        }
        on("Mutation.createAttachmentUploadUrl") { _, env ->
            val u = me(env); val i = input(env)
            val attach = if (i["attachmentKind"] == "FileAttachment" && i["refId"] != null) {
                val target = store.get(i["refId"])
                if (target == null && i["refType"] != "ChatMessage") throw ApiError("${i["refType"]} not found: ${i["refId"]}", "NotFound")
                mapOf("id" to (i["id"] ?: store.newId()), "refId" to i["refId"], "refType" to i["refType"])
            } else null
            mapOf("url" to uploadUrl(u, i["contentType"] as String?, (i["filename"] as String?) ?: "file", attach))
        }
        // linked accounts and calendar connections
        on("Mutation.addExternalLinkedAccount") { _, env ->
            val u = me(env); val i = input(env)
            val token = i["token"] as String
            // This token is not checked with the provider either: the account's name is an address
            // found in the token's text, else the user's own e-mail.
            val name = Regex("[^@\\s:]+@[^@\\s:]+").find(token)?.value ?: (u["email"] as String)
            store.put("LinkedAccount", i["id"] as String, "owner" to u["id"], "name" to name, "provider" to i["provider"],
                "state" to "Active", "createdAt" to store.now())
        }
        on("Mutation.createGoogleCalendarAppConnection") { _, env -> appConnection(me(env), input(env), input(env)); true }
        on("Mutation.createAppIntegration") { _, env ->
            val u = me(env); val i = input(env)
            val gc = i["googleCalendarParameters"] as Map<String, Any?>?
            if (i["kind"] == "GoogleCalendar" && gc != null) appConnection(u, i, gc + mapOf("title" to i["title"]))
            else store.put("Integration", i["id"] as String, "owner" to u["id"], "kind" to i["kind"], "title" to i["title"],
                "params" to copy(i["googleMeetParameters"] ?: i["zoomMeetParameters"]))
            true
        }
        on("Mutation.updateAppConnection") { _, env ->
            val i = input(env); val c = store.get(i["id"], "AppConnection")
            if (c["owner"] != me(env)["id"]) throw ApiError("App connection not found", "NotFound")
            assign(c, i, "refId", "refType")
            if (i["refId"] != null) store.space(i["refType"], i["refId"]).let { (w, p, t) -> c["workspace"] = w; c["project"] = p; c["team"] = t }
            send(c, "Updated", tx(env))
            true
        }
        on("Mutation.deleteAppConnection") { _, env ->
            val c = store.get(input(env)["id"], "AppConnection")
            if (c["owner"] != me(env)["id"]) throw ApiError("App connection not found", "NotFound")
            delete(c, null)
        }
    }

    private fun appConnection(u: Obj, i: Map<String, Any?>, p: Map<String, Any?>) {
        val acc = store.get(p["externalLinkedAccountId"], "LinkedAccount")
        val (ws, pr, tm) = if (p["refId"] != null) store.space(p["refType"], p["refId"])
            else Triple(store.all("Workspace").first { it["private"] == true && it["owner"] == u["id"] }["id"] as String, null, null)
        val c = store.put("AppConnection", i["id"] as String, "owner" to u["id"], "appType" to "GoogleCalendar",
            "createdAt" to store.now(), "externalLinkedAccount" to acc["id"],
            "googleCalendarParams" to linkedMapOf("calendarId" to p["calendarId"], "calendarSummary" to p["calendarId"]),
            "title" to (p["title"] ?: p["calendarId"]), "scheduledEventDefaultColor" to (p["scheduledEventDefaultColor"] ?: "blue"),
            "syncStatus" to "Pending", "syncedAt" to store.now(), "workspace" to ws, "project" to pr, "team" to tm,
            "importEnabled" to p["importEnabled"], "exportEnabled" to p["exportEnabled"], "exportWorkspaces" to copy(p["exportWorkspaces"]))
        send(c, "Created", null)
    }

    private fun uploadUrl(u: Obj, contentType: String?, filename: String, attachment: Map<String, Any?>?, workspace: String? = null): String {
        val key = store.newId(); val sig = store.randomHex(16)
        store.uploads[key] = Upload(key, sig, contentType, filename, u["id"] as String, attachment, workspace)
        return "${baseUrl()}/files/$key/${URLEncoder.encode(filename, "UTF-8").replace("+", "%20")}?signature=$sig"
    }

    /**
     * Makes the attachment that a FileAttachment upload URL was asked for, once its bytes are there;
     * a user avatar upload becomes the user's avatar, a workspace logo upload the workspace's avatar.
     */
    fun attachmentUploaded(up: Upload, url: String) {
        if (up.attachment == null && up.filename == "avatar") store.get(up.userId)?.let { it["avatar"] = url; send(it, "Updated", null) }
        store.get(up.workspace)?.let { it["avatar"] = url; send(it, "Updated", null) }
        val a = up.attachment ?: return
        val parent = store.get(a["refId"])
        val o = store.put("Attachment", a["id"] as String, "name" to up.filename,
            "contentType" to (up.storedContentType ?: up.contentType ?: "application/octet-stream"), "url" to url,
            "creator" to up.userId, "createdAt" to store.now(), "previews" to listOf<Any>(), "meta" to linkedMapOf("durationSec" to null),
            "refId" to a["refId"], "refType" to a["refType"], "workspace" to parent?.get("workspace"),
            "task" to a["refId"].takeIf { a["refType"] == "Task" }, "scheduledEvent" to a["refId"].takeIf { a["refType"] == "ScheduledEvent" })
        send(o, "Created", null)
        if (parent != null && parent["__kind"] != "ChatMessage") touch(parent["id"], null)
    }

    // ---- workspaces, projects, teams ----

    private fun members(list: Any?, workspaceId: String, me: Obj, role: String = "Member", inviteKind: String? = null): List<Obj> =
        (list as? List<Map<String, Any?>>).orEmpty().map { p ->
            val user = (p["user"] as String?)?.let { store.get(it, "User") }
                ?: store.placeholderUser(p["email"] as String? ?: throw ApiError("A participant needs a user or an e-mail", "BadRequest"))
            if (p["user"] == null && inviteKind != null)
                list(me, "recentlyInvited").add(linkedMapOf("id" to user["id"], "email" to user["email"], "kind" to inviteKind))
            store.participant(user["id"] as String, (p["role"] ?: role) as String,
                (p["status"] ?: if (user["active"] == true) "Active" else "Invited") as String, "workspace" to workspaceId,
                "rank" to (rank(p["rank"]) ?: 0.0)).also { m -> (p["id"] as String?)?.let { m["id"] = it } }
        }

    /** Adds [entries] to [holder]'s participants (one per user) and to its workspace's unless private; returns the users added. */
    private fun join(holder: Obj, entries: List<Obj>): Set<String> {
        val ps = store.participants(holder)
        val added = HashSet<String>()
        for (e in entries) {
            ps.removeIf { it["user"] == e["user"] }
            ps += e; added += e["user"] as String
            val ws = store.get(holder["workspace"])
            if (ws != null && ws["private"] != true && !store.isMember(ws, e["user"] as String))
                store.participants(ws) += store.participant(e["user"] as String, "Member", e["status"] as String, "workspace" to ws["id"])
        }
        return added
    }

    private fun createWorkspace(i: Map<String, Any?>, me: Obj, tx: String?): Obj {
        val ws = store.newWorkspace(me, i["id"] as String, i["name"] as String, private = false, billingState = "Trial")
        assign(ws, i, "project", "team", "demoProject", "name")
        send(ws, "Created", tx)
        for (k in listOf("team", "project", "demoProject"))
            (i[k] as Map<String, Any?>?)?.let { val sub = it + mapOf("workspace" to ws["id"]); if (k == "team") createTeam(sub, me, tx) else createProject(sub, me, tx) }
        return ws
    }

    private fun createProject(i: Map<String, Any?>, me: Obj, tx: String?): Obj {
        val ws = store.get(i["workspace"], "Workspace")
        val p = store.put("Project", i["id"] as String, "workspace" to ws["id"],
            "boardViewState" to "Multi", "shared" to false, "taskStatuses" to store.newStatuses(), "createdAt" to store.now(),
            "initRankPosition" to store.all("Project").count { it["workspace"] == ws["id"] }.toDouble(), "participants" to ArrayList<Any?>())
        assign(p, i, "participants", "guests", "folder", "workspace")
        join(p, listOf(store.participant(me["id"] as String, "Owner", "Active", "workspace" to ws["id"])))
        val added = join(p, members(i["participants"], ws["id"] as String, me, inviteKind = "Project") +
            members((i["guests"] as List<String?>?).orEmpty().filterNotNull().map { mapOf("email" to it) }, ws["id"] as String, me, "Guest", "Project"))
        send(p, "Created", tx)
        sync(added, viewer = true)
        return p
    }

    private fun createTeam(i: Map<String, Any?>, me: Obj, tx: String?): Obj {
        val ws = store.get(i["workspace"], "Workspace")
        val t = store.put("Team", i["id"] as String, "workspace" to ws["id"],
            "taskStatuses" to store.newStatuses(), "createdAt" to store.now(),
            "initRankPosition" to store.all("Team").count { it["workspace"] == ws["id"] }.toDouble(), "participants" to ArrayList<Any?>())
        assign(t, i, "participants", "workspace")
        join(t, listOf(store.participant(me["id"] as String, "TeamLeader", "Active", "workspace" to ws["id"])))
        val added = join(t, members(i["participants"], ws["id"] as String, me))
        send(t, "Created", tx)
        sync(added, viewer = true)
        return t
    }

    private fun removeMember(holder: Obj, userId: Any?, participantId: Any? = null): Set<String> {
        val gone = store.participants(holder).filter { it["user"] == userId || (participantId != null && it["id"] == participantId) }
        store.participants(holder).removeAll(gone)
        return gone.map { it["user"] as String }.toSet()
    }

    private fun mutationsOfSpaces() {
        on("Mutation.createWorkspace") { _, env -> createWorkspace(input(env), me(env), tx(env)); true }
        on("Mutation.updateWorkspace") { _, env ->
            val ws = store.get(input(env)["id"], "Workspace"); me(env)
            assign(ws, input(env)); send(ws, "Updated", tx(env)); true
        }
        on("Mutation.deleteWorkspace") { _, env ->
            val ws = store.get(input(env)["id"], "Workspace")
            if (ws["owner"] != me(env)["id"] || ws["private"] == true) throw ApiError("This workspace can't be deleted", "Forbidden")
            store.objects.values.filter { it["workspace"] == ws["id"] && it["__kind"] != "Workspace" }.forEach { store.remove(it["id"] as String) }
            delete(ws, null)
        }
        on("Mutation.changeWorkspaceParticipantRole") { _, env ->
            val i = input(env); val ws = store.get(i["workspace"], "Workspace"); me(env)
            store.participants(ws).filter { it["user"] == i["user"] }.forEach { it["role"] = i["role"] }
            send(ws, "Updated", tx(env)); true
        }
        on("Mutation.acceptUserInvite") { _, env -> invite(me(env), input(env)["id"], remove = false) }
        on("Mutation.revokeUserInvite") { _, env -> me(env); invite(null, input(env)["id"], remove = true) }

        on("Mutation.createProject") { _, env -> createProject(input(env), me(env), tx(env)); true }
        on("Mutation.updateProject") { _, env ->
            val p = store.get(input(env)["id"], "Project"); me(env)
            assign(p, input(env)); send(p, "Updated", tx(env)); true
        }
        on("Mutation.deleteProject") { _, env ->
            val i = input(env); val p = store.get(i["id"] ?: i["projectId"], "Project"); me(env)
            store.objects.values.filter { it["project"] == p["id"] && it["__kind"] != "Project" }.forEach { store.remove(it["id"] as String) }
            delete(p, tx(env))
        }
        on("Mutation.addProjectParticipants") { _, env ->
            val i = input(env); val p = store.get(i["project"], "Project")
            val added = join(p, members(i["participants"], p["workspace"] as String, me(env), inviteKind = "Project"))
            send(p, "Updated", tx(env)); sync(added, viewer = true); true
        }
        on("Mutation.removeProjectParticipant") { _, env ->
            val i = input(env); val p = store.get(i["projectId"], "Project"); me(env)
            val gone = removeMember(p, i["userId"], i["participantId"])
            send(p, "Updated", tx(env)); sync(gone, viewer = true); true
        }
        on("Mutation.changeProjectParticipantRole") { _, env ->
            val i = input(env); val p = store.get(i["projectId"], "Project"); me(env)
            store.participants(p).filter { it["user"] == i["userId"] || it["id"] == i["participantId"] }.forEach { it["role"] = i["role"] }
            send(p, "Updated", tx(env)); true
        }
        on("Mutation.leaveProject") { _, env ->
            val p = store.get(input(env)["projectId"], "Project"); val u = me(env)
            send(p, "Updated", tx(env)); removeMember(p, u["id"]); sync(setOf(u["id"] as String), viewer = true); true
        }

        on("Mutation.createTeam") { _, env -> createTeam(input(env), me(env), tx(env)); true }
        on("Mutation.updateTeam") { _, env ->
            val t = store.get(input(env)["id"], "Team"); me(env)
            assign(t, input(env)); send(t, "Updated", tx(env)); true
        }
        on("Mutation.deleteTeam") { _, env ->
            val t = store.get(input(env)["id"], "Team"); me(env)
            store.objects.values.filter { it["team"] == t["id"] && it["__kind"] != "Team" }.forEach { store.remove(it["id"] as String) }
            delete(t, tx(env))
        }
        on("Mutation.bulkAddTeamParticipants") { _, env ->
            val u = me(env)
            for (op in input(env)["ops"] as List<Map<String, Any?>>) {
                val t = store.get(op["team"], "Team")
                val added = join(t, members(op["participants"], t["workspace"] as String, u))
                send(t, "Updated", tx(env)); sync(added, viewer = true)
            }
            true
        }
        on("Mutation.removeTeamParticipant") { _, env ->
            val i = input(env); val t = store.get(i["teamId"], "Team"); me(env)
            val gone = removeMember(t, i["userId"])
            send(t, "Updated", tx(env)); sync(gone, viewer = true); true
        }
        on("Mutation.changeTeamParticipantRole") { _, env ->
            val i = input(env); val t = store.get(i["teamId"], "Team"); me(env)
            store.participants(t).filter { it["user"] == i["userId"] }.forEach { it["role"] = i["role"] }
            send(t, "Updated", tx(env)); true
        }
        on("Mutation.leaveTeam") { _, env ->
            val t = store.get(input(env)["team"], "Team"); val u = me(env)
            send(t, "Updated", tx(env)); removeMember(t, u["id"]); sync(setOf(u["id"] as String), viewer = true); true
        }
        on("Mutation.moveTeamParticipant") { _, env ->
            val i = input(env); me(env)
            val from = store.get(i["sourceTeamId"], "Team"); val to = store.get(i["destinationTeamId"], "Team")
            val entry = store.participants(from).firstOrNull { it["user"] == i["userId"] } ?: throw ApiError("Participant not found", "NotFound")
            store.participants(from).remove(entry)
            join(to, listOf(store.participant(entry["user"] as String, entry["role"] as String, entry["status"] as String, "workspace" to to["workspace"])))
            send(from, "Updated", tx(env)); send(to, "Updated", tx(env)); true
        }
    }

    /** Finds the participant entry (of any workspace, project, team or event) that an invitation id names. */
    private fun invite(me: Obj?, id: Any?, remove: Boolean): Boolean {
        for (holder in store.objects.values.toList()) {
            val ps = store.participants(holder)
            val e = ps.firstOrNull { (it["id"] == id || (me != null && holder["id"] == id)) && (me == null || it["user"] == me["id"]) } ?: continue
            if (remove) ps.remove(e) else e["status"] = "Active"
            send(holder, "Updated", null)
            sync(setOf(e["user"] as String), viewer = true)
            return true
        }
        throw ApiError("Invitation not found", "NotFound")
    }

    // ---- tasks, timeblocks, subtasks, tags, events, notes, chat ----

    private fun createTask(i: Map<String, Any?>, me: Obj, tx: String?): Obj {
        val (ws, pr, tm) = store.space(i["refType"], i["refId"])
        val repeat = i["recurrenceRule"] != null
        val id = i["id"] as String + if (repeat) suffix(i["startAt"]) else ""
        if (store.get(id) != null) throw ApiError("Task $id already exists", "Conflict")
        val t = store.put("Task", id, "workspace" to ws, "project" to pr, "team" to tm, "refType" to i["refType"], "refId" to i["refId"],
            "creator" to me["id"], "createdAt" to store.now(), "tags" to ArrayList<Any?>(), "statusRank" to 0.0,
            "type" to if (repeat) "RecurrenceInstance" else "Single", "recurrenceTemplateId" to if (repeat) i["id"] else null,
            "recurrenceRule" to rule(i["recurrenceRule"] as Map<String, Any?>?))
        assign(t, i, "refId", "refType", "timeblocks", "subtasks", "responsible", "attachments", "recurrenceRule")
        // The add sheet's due date comes as endAt.
        if (t["dueDate"] == null && i["endAt"] != null) t["dueDate"] = linkedMapOf("dateOnly" to true, "value" to i["endAt"])
        t["statusV2"] = i["statusV2"]?.takeIf { store.get(it) != null } ?: statusOfKind(store.container(t), "New")
        t["responsible"] = (i["responsible"] as List<Map<String, Any?>>?)?.map { linkedMapOf("id" to it["id"], "user" to it["user"]) }
            ?: listOfNotNull(i["assignee"]).map { linkedMapOf("id" to "${store.newId()}_$id", "user" to it) }
        for (tb in (i["timeblocks"] as List<Map<String, Any?>>?).orEmpty()) saveTimeblock(t, tb + mapOf("id" to tb["id"] as String + if (repeat) suffix(i["startAt"]) else "", "type" to t["type"]))
        for (s in (i["subtasks"] as List<Map<String, Any?>>?).orEmpty()) saveSubtask(t, s)
        for (a in (i["attachments"] as List<String>?).orEmpty()) store.get(a)?.set("task", id)
        if (repeat) newSeries(t)
        send(t, "Created", tx)
        return t
    }

    private fun saveTimeblock(task: Obj, i: Map<String, Any?>): Obj {
        val tb = store.get(i["id"]) ?: store.put("Timeblock", i["id"] as String, "task" to task["id"], "workspace" to task["workspace"],
            "status" to "Active", "billable" to false, "duration" to 0.0, "spentTime" to 0.0, "rank" to 0.0, "type" to "Single",
            "createdAt" to store.now())
        assign(tb, i, "rank", "recurrenceScope", "ids")
        rank(i["rank"])?.let { tb["rank"] = it }
        (i["manualSpentTime"] as Number?)?.let { tb["spentTime"] = it.toDouble() }
        if (i["status"] == "Active" && store.get(task["statusV2"])?.get("kind") == "Completed")
            task["statusV2"] = statusOfKind(store.container(task), "InProgress")
        if (i["status"] == "Completed") completeIfDone(task)
        return tb
    }

    /** A task whose time blocks are all completed is completed too (its status of the Completed kind). */
    private fun completeIfDone(task: Obj) {
        if (timeblocks(task).all { it["status"] == "Completed" } && store.get(task["statusV2"])?.get("kind") != "Completed")
            task["statusV2"] = statusOfKind(store.container(task), "Completed")
    }

    private fun saveSubtask(task: Obj, i: Map<String, Any?>): Obj {
        val s = store.get(i["id"]) ?: store.put("Subtask", i["id"] as String, "task" to task["id"], "workspace" to task["workspace"],
            "status" to "Active", "order" to store.all("Subtask").count { it["task"] == task["id"] }.toDouble())
        assign(s, i, "recurrenceScope", "order")
        // An order is the index the subtask is moved to: the task's other subtasks close up around it.
        (i["order"] as Number?)?.let { n -> parts(task, "Subtask").sortedBy { (it["order"] as Number).toDouble() }.filter { it !== s }.toMutableList()
            .apply { add(n.toInt().coerceIn(0, size), s) }.forEachIndexed { k, x -> x["order"] = k.toDouble() } }
        return s
    }

    /** The task a timeblock or subtask id "<hex>_<taskId>" belongs to. */
    private fun parentTask(childId: Any?): Obj = store.get((childId as String).substringAfter('_'), "Task")

    private fun createEvent(i: Map<String, Any?>, me: Obj, tx: String?): Obj {
        val (ws, pr, tm) = store.space(i["refType"], i["refId"])
        val repeat = i["recurrence"] != null
        val id = i["id"] as String + if (repeat) suffix(i["startAt"]) else ""
        if (store.get(id) != null) throw ApiError("Event $id already exists", "Conflict")
        val e = store.put("Event", id, "workspace" to ws, "project" to pr, "team" to tm, "refType" to i["refType"], "refId" to i["refId"],
            "organizer" to me["id"], "creator" to me["id"], "createdAt" to store.now(), "participants" to ArrayList<Any?>(),
            "type" to if (repeat) "RecurrenceInstance" else "Single", "recurrenceTemplateId" to if (repeat) i["id"] else null,
            "recurrenceRule" to rule(i["recurrence"] as Map<String, Any?>?), "rank" to (rank(i["rank"]) ?: i["commonRank"] ?: 0.0))
        assign(e, i, "refId", "refType", "participants", "rank", "recurrence", "attachments", "commonRank")
        val ps = members(i["participants"], ws, me, inviteKind = "ScheduledEvent")
        if (ps.none { it["user"] == me["id"] }) store.participants(e) += store.participant(me["id"] as String, "Organizer", "Accepted", "rank" to e["rank"])
        store.participants(e) += ps
        for (a in (i["attachments"] as List<String>?).orEmpty()) store.get(a)?.set("scheduledEvent", id)
        if (repeat) newSeries(e)
        send(e, "Created", tx)
        return e
    }

    private fun mutationsOfWork() {
        on("Mutation.createTask") { _, env -> createTask(input(env), me(env), tx(env)); true }
        on("Mutation.updateTask") { _, env ->
            val i = input(env); val t = store.get(i["id"], "Task"); me(env)
            assign(t, i, "refId", "refType", "timeblocks", "deletedTimeblocks", "responsible", "recurrenceRule", "status", "statusV2",
                "recurrenceScope", "repeatableRule")
            if (i["refId"] != null) store.space(i["refType"], i["refId"]).let { (w, p, tm) ->
                t["workspace"] = w; t["project"] = p; t["team"] = tm; t["refType"] = i["refType"]; t["refId"] = i["refId"]
                if ((store.container(t)?.get("taskStatuses") as List<*>?)?.contains(t["statusV2"]) != true)
                    t["statusV2"] = statusOfKind(store.container(t), store.get(t["statusV2"])?.get("kind") as String? ?: "New")
            }
            if (i.containsKey("recurrenceRule")) t["recurrenceRule"] = rule(i["recurrenceRule"] as Map<String, Any?>?)
            (i["statusV2"] as String?)?.let { t["statusV2"] = store.get(it, "Status")["id"] }
            (i["status"] as String?)?.let { t["statusV2"] = statusOfKind(store.container(t), if (it == "Scheduled") "New" else it) }
            (i["responsible"] as Map<String, Any?>?)?.let { r ->
                val list = list(t, "responsible") as MutableList<Obj>
                list.removeIf { it["id"] in (r["deletedResponsible"] as List<*>?).orEmpty() }
                for (e in (r["editedResponsible"] as List<Map<String, Any?>>?).orEmpty() + (r["addedResponsible"] as List<Map<String, Any?>>?).orEmpty()) {
                    list.removeIf { it["id"] == e["id"] }
                    list += linkedMapOf("id" to e["id"], "user" to e["user"])
                }
            }
            for (id in (i["deletedTimeblocks"] as List<String>?).orEmpty()) store.remove(id)
            for (tb in (i["timeblocks"] as List<Map<String, Any?>>?).orEmpty()) saveTimeblock(t, tb)
            follow(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.deleteTask") { _, env ->
            me(env); dropOccurrence(store.get(input(env)["id"], "Task"), input(env), tx(env))
        }
        on("Mutation.transformTask") { _, env ->
            val i = input(env); val t = store.get(i["id"], "Task"); me(env)
            t["recurrenceRule"] = rule(i["recurrence"] as Map<String, Any?>); t["type"] = "RecurrenceInstance"; t["recurrenceTemplateId"] = t["id"]
            newSeries(t)
            send(t, "Updated", tx(env)); true
        }
        on("Mutation.createTimeblock") { _, env ->
            val i = input(env); me(env); val t = parentTask(i["id"])
            saveTimeblock(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.updateTimeblock") { _, env ->
            val i = input(env); me(env); val tb = store.get(i["id"], "Timeblock"); val t = store.get(tb["task"], "Task")
            saveTimeblock(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.bulkUpdateTimeblock") { _, env ->
            val i = input(env); me(env)
            val tasks = (i["ids"] as List<String>).map { id ->
                val t = store.get(store.get(id, "Timeblock")["task"], "Task"); saveTimeblock(t, i + mapOf("id" to id)); t
            }
            tasks.distinct().forEach { send(it, "Updated", tx(env)) }; true
        }
        on("Mutation.deleteTimeblock") { _, env ->
            me(env); val tb = store.get(input(env)["id"], "Timeblock")
            store.remove(tb["id"] as String); store.get(tb["task"])?.let { completeIfDone(it) }; touch(tb["task"], null); true
        }
        on("Mutation.createSubtask") { _, env ->
            val i = input(env); me(env); val t = parentTask(i["id"])
            saveSubtask(t, i); follow(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.updateSubtask") { _, env ->
            val i = input(env); me(env); val s = store.get(i["id"], "Subtask")
            val t = store.get(s["task"], "Task"); saveSubtask(t, i); follow(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.deleteSubtask") { _, env ->
            me(env); val s = store.get(input(env)["id"], "Subtask")
            store.remove(s["id"] as String); store.get(s["task"])?.let { follow(it, input(env)) }; touch(s["task"], null); true
        }
        on("Mutation.createTag") { _, env ->
            val i = input(env); me(env); store.get(i["workspace"], "Workspace")
            if (store.all("Tag").any { it["workspace"] == i["workspace"] && it["name"] == i["name"] }) throw ApiError("Tag ${i["name"]} already exists", "Conflict")
            send(store.put("Tag", i["id"] as String, "name" to i["name"], "workspace" to i["workspace"]), "Created", tx(env)); true
        }
        on("Mutation.linkTag") { _, env ->
            val i = input(env); me(env); val t = store.get(i["task"], "Task"); val tags = list(t, "tags")
            for (id in (i["tags"] as List<String>?).orEmpty()) { store.get(id, "Tag"); if (id !in tags) tags += id }
            follow(t, i); send(t, "Updated", tx(env)); true
        }
        on("Mutation.unlinkTag") { _, env ->
            val i = input(env); me(env); val t = store.get(i["task"], "Task")
            list(t, "tags").removeAll((i["tags"] as List<String>?).orEmpty())
            follow(t, i); send(t, "Updated", tx(env)); true
        }

        on("Mutation.createScheduledEvent") { _, env -> createEvent(input(env), me(env), tx(env)); true }
        on("Mutation.updateScheduledEvent") { _, env ->
            val i = input(env); val e = store.get(i["id"], "Event"); val u = me(env)
            assign(e, i, "refId", "refType", "participant", "rank", "recurrenceRule", "recurrenceScope", "commonRank", "appConnectionExternalId")
            rank(i["rank"])?.let { e["rank"] = it }
            if (i.containsKey("recurrenceRule")) e["recurrenceRule"] = rule(i["recurrenceRule"] as Map<String, Any?>?)
            if (i["refId"] != null) store.space(i["refType"], i["refId"]).let { (w, p, t) -> e["workspace"] = w; e["project"] = p; e["team"] = t }
            (i["participant"] as Map<String, Any?>?)?.let { changeParticipant(e, it, u) }
            follow(e, i); send(e, "Updated", tx(env)); true
        }
        on("Mutation.deleteScheduledEvent") { _, env -> me(env); dropOccurrence(store.get(input(env)["id"], "Event"), input(env), tx(env)) }
        on("Mutation.transformScheduledEvent") { _, env ->
            val i = input(env); val e = store.get(i["id"], "Event"); me(env)
            e["recurrenceRule"] = rule(i["recurrence"] as Map<String, Any?>); e["type"] = "RecurrenceInstance"; e["recurrenceTemplateId"] = e["id"]
            newSeries(e)
            send(e, "Updated", tx(env)); true
        }
        on("Mutation.addScheduledEventParticipants") { _, env ->
            val i = input(env); val e = store.get(i["eventId"], "Event"); val u = me(env)
            val ps = members(i["participants"], e["workspace"] as String, u, inviteKind = "ScheduledEvent")
            store.participants(e).removeIf { old -> ps.any { it["user"] == old["user"] } }
            store.participants(e) += ps
            follow(e, i); send(e, "Updated", tx(env)); true
        }
        on("Mutation.removeScheduledEventParticipant") { _, env ->
            val i = input(env); val e = store.get(i["eventId"], "Event"); me(env)
            if (!store.participants(e).removeIf { it["id"] == i["participantId"] || it["user"] == i["participantId"] })
                throw ApiError("Participant not found", "NotFound")
            follow(e, i); send(e, "Updated", tx(env)); true
        }
        on("Mutation.updateScheduledEventParticipant") { _, env ->
            val i = input(env); val e = store.get(i["eventId"], "Event")
            changeParticipant(e, i, me(env)); follow(e, i); send(e, "Updated", tx(env)); true
        }

        on("Mutation.createNote") { _, env ->
            val i = input(env); val u = me(env); val (ws, pr, tm) = store.space(i["refType"], i["refId"])
            val n = store.put("Note", i["id"] as String?, "workspace" to ws, "project" to pr, "team" to tm, "refType" to i["refType"],
                "refId" to i["refId"], "author" to u["id"], "editor" to u["id"], "createdAt" to store.now(), "updatedAt" to store.now())
            assign(n, i, "refId", "refType")
            send(n, "Created", tx(env)); true
        }
        on("Mutation.updateNote") { _, env ->
            val i = input(env); val n = store.get(i["id"], "Note")
            assign(n, i, "refId", "refType")
            if (i["refId"] != null) store.space(i["refType"], i["refId"]).let { (w, p, t) ->
                n["workspace"] = w; n["project"] = p; n["team"] = t; n["refType"] = i["refType"]; n["refId"] = i["refId"]
            }
            n["editor"] = me(env)["id"]; n["updatedAt"] = store.now()
            send(n, "Updated", tx(env)); true
        }
        on("Mutation.deleteNote") { _, env ->
            val i = input(env); val n = store.get(i["id"], "Note"); me(env)
            if (i["soft"] == true) { n["archivedAt"] = store.now(); n["updatedAt"] = n["archivedAt"]; send(n, "Updated", tx(env)); true }
            else delete(n, tx(env))
        }
        on("Mutation.restoreNote") { _, env ->
            val n = store.get(input(env)["id"], "Note"); me(env)
            n["archivedAt"] = null; n["updatedAt"] = store.now(); send(n, "Updated", tx(env)); true
        }

        on("Mutation.createChatMessage") { _, env ->
            val i = input(env); val u = me(env)
            val parent = store.get(i["refId"]) ?: throw ApiError("${i["refType"]} not found: ${i["refId"]}", "NotFound")
            val attachments = (i["attachments"] as List<String>?).orEmpty()
            val m = store.put("ChatMessage", i["id"] as String, "creator" to u["id"], "createdAt" to store.now(),
                "kind" to if (attachments.isEmpty()) "UserMessage" else "MediaMessage", "message" to i["message"],
                "plainMessage" to (i["message"] as String).replace(Regex("<[^>]*>"), ""), "reply" to i["reply"], "attachments" to attachments,
                "refId" to i["refId"], "refType" to i["refType"], "workspace" to (parent["workspace"] ?: parent["id"].takeIf { parent["__kind"] == "Workspace" }),
                "task" to i["refId"].takeIf { i["refType"] == "Task" }, "scheduledEvent" to i["refId"].takeIf { i["refType"] == "ScheduledEvent" })
            send(m, "Created", tx(env)); touch(parent["id"], tx(env)); true
        }
        on("Mutation.deleteChatMessage") { _, env ->
            val m = store.get(input(env)["id"], "ChatMessage")
            if (m["creator"] != me(env)["id"]) throw ApiError("Only the author can delete this message", "Forbidden")
            delete(m, tx(env)); touch(m["refId"], tx(env)); true
        }
        on("Mutation.deleteAttachment") { _, env ->
            val i = input(env); val a = store.get(i["attachmentId"] ?: i["id"], "Attachment"); me(env)
            delete(a, null); touch(a["task"] ?: a["scheduledEvent"], null); true
        }
    }

    private fun changeParticipant(e: Obj, i: Map<String, Any?>, me: Obj) {
        val p = store.participants(e).firstOrNull { it["id"] == i["participantId"] || it["user"] == (i["userId"] ?: if (i["participantId"] == null) me["id"] else null) }
            ?: throw ApiError("Participant not found", "NotFound")
        i["status"]?.let { p["status"] = it }
        rank(i["rank"])?.let { p["rank"] = it }
    }

    // ---- worked-out fields of object types ----

    /** Projects the user is a member of without being one of their workspace (shared with them). */
    private fun sharedWith(userId: Any?) =
        store.all("Project").filter { store.isMember(it, userId as String) && !store.isMember(store.get(it["workspace"]), userId) }

    private fun fields() {
        fun counted(kind: String, key: String): Fn = { o, _ -> store.all(kind).filter { it[key] == o["id"] } }
        on("UserProfileType.workspaces") { o, _ -> store.all("Workspace").filter { store.isMember(it, o["id"] as String) } }
        on("UserProfileType.sharedProjects") { o, _ -> sharedWith(o["id"]) }
        on("UserProfileType.appConnections") { o, _ -> store.all("AppConnection").filter { it["owner"] == o["id"] } }
        on("UserProfileType.linkedAccounts") { o, _ -> store.all("LinkedAccount").filter { it["owner"] == o["id"] } }
        on("UserProfileType.recentlyInvited") { o, env ->
            (o["recentlyInvited"] as List<Map<String, Any?>>?).orEmpty().filter { it["kind"] == arg(env, "resourceType") }.distinctBy { it["id"] }
        }
        on("WorkspaceType.teams") { o, _ -> store.all("Team").filter { it["workspace"] == o["id"] } }
        // A private workspace also lists, for its owner, the projects that others share with them (there `shared` is true).
        on("WorkspaceType.projects") { o, env ->
            store.all("Project").filter { it["workspace"] == o["id"] } +
                if (o["private"] == true && o["owner"] == viewerId(env)) sharedWith(o["owner"]) else emptyList()
        }
        on("WorkspaceType.appConnections", counted("AppConnection", "workspace"))
        fun schema(kind: String, childKind: String): Fn = { o, _ ->
            store.all(kind).filter { it["workspace"] == o["id"] }.map {
                mapOf("id" to "${it["id"]}_fs", "entityId" to it["id"], "kind" to childKind, "rank" to it["initRankPosition"], "children" to emptyList<Any>())
            }
        }
        on("WorkspaceType.projectFoldersSchema", schema("Project", "Project"))
        on("WorkspaceType.teamFoldersSchema", schema("Team", "Team"))
        fun teamOf(p: Obj) = store.all("Team").firstOrNull { it["workspace"] == p["workspace"] && store.isMember(it, p["user"] as String) }
        on("WorkspaceParticipantType.team") { p, _ -> teamOf(p) }
        on("WorkspaceParticipantType.teamRole") { p, _ -> teamOf(p)?.let { t -> store.participants(t).first { it["user"] == p["user"] }["role"] } }
        on("TeamParticipantType.organizationRole") { p, _ -> store.participants(store.get(p["workspace"])).firstOrNull { it["user"] == p["user"] }?.get("role") }
        // A project's or team's own settings, over what it inherits from its workspace until it sets them: the colour types
        // (and a team's colours, which the API can't leave empty).
        val settings: Fn = { o, _ ->
            (store.get(o["workspace"])?.get("settings") as Map<String, Any?>?).orEmpty().filterKeys { it == "colorTypes" || o["__kind"] == "Team" } +
                (o["settings"] as Map<String, Any?>?).orEmpty()
        }
        on("ProjectType.settings", settings)
        on("TeamType.settings", settings)
        on("ProjectType.users") { o, _ -> store.participants(o).map { it["user"] } }
        on("ProjectType.shared") { o, env -> viewerId(env)?.let { !store.isMember(store.get(o["workspace"]), it) } ?: false }
        on("TaskType.subtasks") { o, _ -> parts(o, "Subtask").sortedBy { (it["order"] as Number?)?.toDouble() ?: 0.0 } }
        on("TaskType.timeblocks") { o, _ -> timeblocks(o) }
        on("TaskType.attachments", counted("Attachment", "task"))
        on("TaskType.attachmentCount") { o, _ -> store.all("Attachment").count { it["task"] == o["id"] }.toDouble() }
        on("TaskType.chatMessageCount") { o, _ -> store.all("ChatMessage").count { it["task"] == o["id"] }.toDouble() }
        on("TaskType.status") { o, _ -> taskStatus(o) }
        on("ScheduledEventType.attachments", counted("Attachment", "scheduledEvent"))
        on("ScheduledEventType.attachmentCount") { o, _ -> store.all("Attachment").count { it["scheduledEvent"] == o["id"] }.toDouble() }
        on("ScheduledEventType.chatMessageCount") { o, _ -> store.all("ChatMessage").count { it["scheduledEvent"] == o["id"] }.toDouble() }
        // Rights from the viewer's roles: a workspace's owner and admins manage it and all in it, a project's owner and admins,
        // a team's leader and a task's creator manage those; members (not guests of a workspace) may add and read in them.
        fun role(h: Obj?, env: DataFetchingEnvironment) = store.participants(h).firstOrNull { it["user"] == viewerId(env) && it["status"] != "Deleted" }?.get("role")
        fun manages(h: Obj?, env: DataFetchingEnvironment) = role(h, env) in setOf("Owner", "Admin", "TeamLeader")
        fun acl(type: String, manager: Boolean, member: (String) -> Boolean, vararg more: Pair<String, Boolean>) =
            schema.getObjectType(type).fieldDefinitions.associate { it.name to (manager || member(it.name)) } + more
        val uses = setOf("create_event", "create_task", "create_project", "manage_note", "read_settings")
        on("WorkspaceType.acl") { o, env ->
            val owner = role(o, env) == "Owner" && o["private"] != true
            acl("WorkspaceAclType", manages(o, env), { role(o, env) !in setOf(null, "Guest") && it in uses }, "change_owner" to owner, "delete" to owner)
        }
        on("ProjectType.acl") { o, env ->
            val ws = store.get(o["workspace"]); val owner = role(o, env) == "Owner" || role(ws, env) == "Owner"
            acl("ProjectAclType", manages(o, env) || manages(ws, env), { role(o, env) != null && it in uses },
                "change_owner" to owner, "delete" to owner, "leave" to (role(o, env) !in setOf(null, "Owner")))
        }
        on("TeamType.acl") { o, env ->
            acl("TeamAclType", manages(o, env) || manages(store.get(o["workspace"]), env), { role(o, env) != null && it in uses }, "leave" to (role(o, env) != null))
        }
        on("TaskType.acl") { o, env ->
            acl("TaskAclType", o["creator"] == viewerId(env) || manages(store.container(o), env) || manages(store.get(o["workspace"]), env),
                { it !in setOf("delete", "change_created_in", "change_workspace", "manage_repeats") })
        }
        // An event is managed by its organizer; everyone who sees it may read and write comments, participants may leave.
        on("ScheduledEventType.acl") { o, env ->
            val organizer = o["organizer"] == viewerId(env)
            mapOf("change_agenda" to organizer, "change_any_rank" to true, "change_color" to organizer, "change_created_in" to organizer,
                "change_location" to organizer, "change_name" to organizer, "change_reminder" to organizer, "change_time" to organizer,
                "change_workspace" to organizer, "create_chat_message" to true, "delete" to organizer, "leave" to !organizer,
                "manage_participants" to organizer, "manage_repeats" to organizer, "show_chat_messages" to true)
        }
        on("ChatMessageType.acl") { o, env -> (o["creator"] == viewerId(env)).let { mine -> mapOf("delete" to mine, "edit" to mine) } }
        on("ScheduledEventType.status") { o, env -> store.participants(o).firstOrNull { it["user"] == viewerId(env) }?.get("status") ?: "Accepted" }
        on("FeatureUpdateType.isNew") { o, env -> o["id"] !in (env.graphQlContext.get<Obj?>("user")?.get("readFeatureUpdates") as List<*>?).orEmpty() }
    }
}
