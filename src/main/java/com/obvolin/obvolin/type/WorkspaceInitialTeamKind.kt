package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

enum class WorkspaceInitialTeamKind(val rawValue: String) {
    BusinessOps("BusinessOps"),
    CustomerSupport("CustomerSupport"),
    Design("Design"),
    Finance("Finance"),
    HR("HR"),
    IT("IT"),
    Legal("Legal"),
    Marketing("Marketing"),
    Other("Other"),
    Sales("Sales"),
    /**
     * Unknown is an ordinary server value; UNKNOWN__ below is reserved for strings outside this
     * list.
     */
    Unknown("Unknown"),

    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Eleven names, all but UNKNOWN__, matching the constants above one to one.
         */
        val type: EnumType = EnumType(
            "WorkspaceInitialTeamKind",
            listOf(
                "BusinessOps",
                "CustomerSupport",
                "Design",
                "Finance",
                "HR",
                "IT",
                "Legal",
                "Marketing",
                "Other",
                "Sales",
                "Unknown",
            )
        )

        /**
         * The match is exact and case-sensitive: "HR" maps to HR, but "Hr" returns UNKNOWN__. No
         * input throws.
         */
        fun safeValueOf(rawValue: String): WorkspaceInitialTeamKind =  values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * These values represent the set of values known at the time this version of the client was generated. "Safe" enum
         * values will only be set to values within this list if the server sends one of these values as a response.
         */
        fun knownValues(): Array<WorkspaceInitialTeamKind> = arrayOf(
            BusinessOps,
            CustomerSupport,
            Design,
            Finance,
            HR,
            IT,
            Legal,
            Marketing,
            Other,
            Sales,
            Unknown
        )
    }
}
