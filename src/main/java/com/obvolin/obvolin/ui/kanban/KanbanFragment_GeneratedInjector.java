/*
 * Declares the single entry point through which a KanbanFragment receives its injected
 * dependencies.
 */
package com.obvolin.obvolin.ui.kanban;

public interface KanbanFragment_GeneratedInjector {
  void injectKanbanFragment(KanbanFragment kanbanFragment);
}
