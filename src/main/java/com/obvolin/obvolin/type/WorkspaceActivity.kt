/*
 * Maps the GraphQL enum WorkspaceActivity to Kotlin, pairing each constant with the exact string
 * the server uses. The companion's type describes the schema enum to Apollo by listing those
 * strings. safeValueOf turns an incoming string into a constant, and knownValues returns every
 * constant except UNKNOWN__. Three parallel lists hold the same twenty-five names, so adding or
 * renaming a value means changing the constants, the EnumType list and the knownValues array
 * together.
 */
package com.obvolin.obvolin.type

import com.apollographql.apollo3.api.EnumType

/**
 * rawValue is the exact wire string. safeValueOf matches on this field, not on the Kotlin constant
 * name, though here the two are identical.
 */
enum class WorkspaceActivity(val rawValue: String) {
    AgricultureFarming("AgricultureFarming"),
    AutoVehicles("AutoVehicles"),
    BankingFinancialServices("BankingFinancialServices"),
    Beauty("Beauty"),
    BusinessServices("BusinessServices"),
    ConstructionArchitecture("ConstructionArchitecture"),
    ConsultingLegal("ConsultingLegal"),
    EcommerceRetail("EcommerceRetail"),
    Education("Education"),
    Government("Government"),
    ITDevelopment("ITDevelopment"),
    Manufacturing("Manufacturing"),
    MarketingAdvertising("MarketingAdvertising"),
    MedicineHealthcare("MedicineHealthcare"),
    MusicEntertainment("MusicEntertainment"),
    Nonprofit("Nonprofit"),
    /**
     * Other is an ordinary server value and stays distinct from UNKNOWN__, which is what
     * unrecognised strings map to.
     */
    Other("Other"),
    PetsAnimals("PetsAnimals"),
    PhotoVideoProduction("PhotoVideoProduction"),
    RealEstate("RealEstate"),
    ScienceTechnology("ScienceTechnology"),
    Sports("Sports"),
    Telecommunication("Telecommunication"),
    TransportLogistics("TransportLogistics"),
    TravelEvents("TravelEvents"),

    /**
     * Fallback for raw values that this client does not know.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is left out of this list, so the schema description names only the twenty-five
         * server values.
         */
        val type: EnumType = EnumType(
            "WorkspaceActivity",
            listOf(
                "AgricultureFarming",
                "AutoVehicles",
                "BankingFinancialServices",
                "Beauty",
                "BusinessServices",
                "ConstructionArchitecture",
                "ConsultingLegal",
                "EcommerceRetail",
                "Education",
                "Government",
                "ITDevelopment",
                "Manufacturing",
                "MarketingAdvertising",
                "MedicineHealthcare",
                "MusicEntertainment",
                "Nonprofit",
                "Other",
                "PetsAnimals",
                "PhotoVideoProduction",
                "RealEstate",
                "ScienceTechnology",
                "Sports",
                "Telecommunication",
                "TransportLogistics",
                "TravelEvents",
            )
        )

        /**
         * Scans values() linearly with case-sensitive equality, and that scan includes UNKNOWN__
         * itself. For example, "Sports" gives Sports, while "sports" matches nothing and falls
         * back to UNKNOWN__, so unlike valueOf this never throws.
         */
        fun safeValueOf(rawValue: String): WorkspaceActivity =  values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * These values represent the set of values known at the time this version of the client was generated. "Safe" enum
         * values will only be set to values within this list if the server sends one of these values as a response.
         */
        fun knownValues(): Array<WorkspaceActivity> = arrayOf(
            AgricultureFarming,
            AutoVehicles,
            BankingFinancialServices,
            Beauty,
            BusinessServices,
            ConstructionArchitecture,
            ConsultingLegal,
            EcommerceRetail,
            Education,
            Government,
            ITDevelopment,
            Manufacturing,
            MarketingAdvertising,
            MedicineHealthcare,
            MusicEntertainment,
            Nonprofit,
            Other,
            PetsAnimals,
            PhotoVideoProduction,
            RealEstate,
            ScienceTechnology,
            Sports,
            Telecommunication,
            TransportLogistics,
            TravelEvents
        )
    }
}
