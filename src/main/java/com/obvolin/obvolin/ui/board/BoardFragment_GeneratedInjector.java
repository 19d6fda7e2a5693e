/*
 * Declares the method through which Hilt injects dependencies into BoardFragment.
 */
package com.obvolin.obvolin.ui.board;

public interface BoardFragment_GeneratedInjector {
  void injectBoardFragment(BoardFragment unsafeCastToThis);
}
