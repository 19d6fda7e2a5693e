/*
 * Tells the Aztec editor's exception handling to log every throwable passed in.
 */
package com.obvolin.obvolin.ui.notes.details

import org.wordpress.aztec.AztecExceptionHandler

class NoteDetailsExceptionHandler : AztecExceptionHandler.ExceptionHandlerHelper {
    override fun shouldLog(ex: Throwable): Boolean {
        return true
    }
}
