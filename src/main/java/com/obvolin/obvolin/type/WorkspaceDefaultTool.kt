package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class WorkspaceDefaultTool(val rawValue: String) {
    Calendar("Calendar"),
    Kanban("Kanban"),
    Notes("Notes"),
    People("People"),
    Settings("Settings"),
    TaskList("TaskList"),

    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Excludes UNKNOWN__. Keep it in step with the constants and knownValues when a tool is
         * added.
         */
        val type: EnumType = EnumType(
            "WorkspaceDefaultTool",
            listOf(
                "Calendar",
                "Kanban",
                "Notes",
                "People",
                "Settings",
                "TaskList",
            )
        )

        /**
         * Unmatched input, including "", returns UNKNOWN__ instead of throwing, so callers must
         * treat UNKNOWN__ as a possible result.
         */
        fun safeValueOf(rawValue: String): WorkspaceDefaultTool =  values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * These values represent the set of values known at the time this version of the client was generated. "Safe" enum
         * values will only be set to values within this list if the server sends one of these values as a response.
         */
        fun knownValues(): Array<WorkspaceDefaultTool> = arrayOf(
            Calendar,
            Kanban,
            Notes,
            People,
            Settings,
            TaskList
        )
    }
}
