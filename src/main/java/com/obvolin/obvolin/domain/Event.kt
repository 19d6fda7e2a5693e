/*
 * Gson model of an event: the __metadata object gives a type and an optional transaction, and the
 * payload stays an untyped JsonObject.
 */
package com.obvolin.obvolin.domain

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("__metadata")
    val metadata: Metadata,
    @SerializedName("value")
    val value: JsonObject
) {

    data class Metadata(
        @SerializedName("type")
        val type: String,
        @SerializedName("transaction")
        val transaction: String?
    )
}
