/*
 * Stateless function object that returns the attachment list of the given task details.
 */
package com.obvolin.obvolin.ui.task.details

import com.obvolin.obvolin.fragment.AttachmentF

internal object AttachmentsSelector : (TaskDetails) -> List<AttachmentF> {
    override fun invoke(taskDetails: TaskDetails) = taskDetails.attachments
}
