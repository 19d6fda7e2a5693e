/*
 * Registers InviteTeamMemberViewModel with Hilt's view-model lookup. KeyModule adds the class key,
 * and BindsModule supplies the instance under that same key. Both modules must be installed
 * together for Hilt to resolve this view model.
 */
package com.obvolin.obvolin.ui.people.team.invite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteTeamMemberViewModel_HiltModules {
  private InviteTeamMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key entry marks InviteTeamMemberViewModel as injectable. The lookup uses the class key,
     * not the boolean value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InviteTeamMemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the concrete view model, so Hilt returns this type when the class is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InviteTeamMemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InviteTeamMemberViewModel vm);
  }
}
