package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class WorkspaceFolderChildKind(val rawValue: String) {
    Folder("Folder"),
    Project("Project"),
    Team("Team"),

    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "WorkspaceFolderChildKind",
            listOf(
                "Folder",
                "Project",
                "Team",
            )
        )

        /**
         * Any kind other than these three becomes UNKNOWN__, so a when over this enum needs a
         * branch for it.
         */
        fun safeValueOf(rawValue: String): WorkspaceFolderChildKind =  values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * These values represent the set of values known at the time this version of the client was generated. "Safe" enum
         * values will only be set to values within this list if the server sends one of these values as a response.
         */
        fun knownValues(): Array<WorkspaceFolderChildKind> = arrayOf(
            Folder,
            Project,
            Team
        )
    }
}
