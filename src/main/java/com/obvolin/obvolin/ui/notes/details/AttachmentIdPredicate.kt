package com.obvolin.obvolin.ui.notes.details

import org.wordpress.aztec.AztecText
import org.xml.sax.Attributes

/** Matches elements whose "id" attribute equals the given id */
class AttachmentIdPredicate(private val id: String?) : AztecText.AttributePredicate {

    override fun matches(attrs: Attributes): Boolean {
        // A null id matches elements with no id attribute.
        return attrs.getValue("id") == id
    }
}
