package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class WorkspaceCreatorRole(val rawValue: String) {
    BusinessOwner("BusinessOwner"),
    ExecutiveOfficer("ExecutiveOfficer"),
    Other("Other"),
    ProjectManager("ProjectManager"),
    Specialist("Specialist"),
    TeamLead("TeamLead"),
    /**
     * Unknown is a real server value and stays distinct from UNKNOWN__, which only unmatched
     * strings produce.
     */
    Unknown("Unknown"),

    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "WorkspaceCreatorRole",
            listOf(
                "BusinessOwner",
                "ExecutiveOfficer",
                "Other",
                "ProjectManager",
                "Specialist",
                "TeamLead",
                "Unknown",
            )
        )

        /**
         * The match is exact and case-sensitive: "Unknown" maps to Unknown, while "unknown" or
         * "teamlead" fall back to UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): WorkspaceCreatorRole =  values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * These values represent the set of values known at the time this version of the client was generated. "Safe" enum
         * values will only be set to values within this list if the server sends one of these values as a response.
         */
        fun knownValues(): Array<WorkspaceCreatorRole> = arrayOf(
            BusinessOwner,
            ExecutiveOfficer,
            Other,
            ProjectManager,
            Specialist,
            TeamLead,
            Unknown
        )
    }
}
