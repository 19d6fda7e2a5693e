/*
 * A Dagger factory for a Boolean: both get and the static provide return
 * CommentsViewModel_HiltModules.KeyModule.provide(). create always hands out the one instance,
 * which InstanceHolder builds on first use.
 */
package com.obvolin.obvolin.ui.comments;

import dagger.internal.Factory;

public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
