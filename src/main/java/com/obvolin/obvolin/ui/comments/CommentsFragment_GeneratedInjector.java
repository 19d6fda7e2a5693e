/*
 * Declares one method through which a component injects a given CommentsFragment.
 */
package com.obvolin.obvolin.ui.comments;

public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
