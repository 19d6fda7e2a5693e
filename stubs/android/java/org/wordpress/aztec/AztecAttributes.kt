// Stand-in for the Aztec rich-text editor: the attributes of an element (img) in the editor.
package org.wordpress.aztec

import org.xml.sax.Attributes
import org.xml.sax.helpers.AttributesImpl

class AztecAttributes(attributes: Attributes = AttributesImpl()) : AttributesImpl(attributes) {

    /** Sets the attribute, adding it when it is not there yet. */
    fun setValue(key: String, value: String) {
        val index = getIndex(key)
        if (index == -1) addAttribute("", key, key, "string", value) else setValue(index, value)
    }
}
