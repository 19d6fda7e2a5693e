/*
 * Returns a scheduled event's attachment fragments through the attachmentFragments extension; a
 * null event throws NullPointerException at the !! assertion.
 */
package com.obvolin.obvolin.ui.event.details

import com.obvolin.obvolin.extensions.attachmentFragments
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.fragment.ScheduledEventF

private object AttachmentFragmentsMapper : (ScheduledEventF?) -> List<AttachmentF?> {
    override fun invoke(event: ScheduledEventF?): List<AttachmentF?> = event!!.attachmentFragments()
}
