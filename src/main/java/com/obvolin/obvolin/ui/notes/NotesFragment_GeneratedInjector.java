/*
 * Declares the entry point that injects dependencies into a NotesFragment.
 */
package com.obvolin.obvolin.ui.notes;

public interface NotesFragment_GeneratedInjector {
  void injectNotesFragment(NotesFragment notesFragment);
}
