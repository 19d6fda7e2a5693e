package com.obvolin.obvolin.ui.event.details

/**
 * A singleton, so every observer shares this one stateless collector.
 */
internal object DescriptionAttachmentUploadedCollector : suspend (Pair<String, String>) -> Unit {
    // Uploaded attachment events are consumed without further handling
    override suspend fun invoke(pair: Pair<String, String>) {
        val fileUrl: String = pair.component1()
        val event: String = pair.component2()
    }
}
