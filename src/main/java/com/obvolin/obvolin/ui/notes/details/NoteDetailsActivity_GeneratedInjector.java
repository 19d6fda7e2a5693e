/*
 * Declares one method through which an injector fills the dependencies of a NoteDetailsActivity
 * instance.
 */
package com.obvolin.obvolin.ui.notes.details;

public interface NoteDetailsActivity_GeneratedInjector {
  void injectNoteDetailsActivity(NoteDetailsActivity noteDetailsActivity);
}
