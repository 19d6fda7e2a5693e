/*
 * Support topics; stringValue is both the picker label and the topic text sent with a request.
 */
package com.obvolin.obvolin.ui.support.topic

enum class TopicType(val stringValue: String) {
    REPORT_BUG("Report a bug"),
    REQUEST_FEATURE("Request a feature"),
    HOW_IT_WORKS("How it works?")
}
