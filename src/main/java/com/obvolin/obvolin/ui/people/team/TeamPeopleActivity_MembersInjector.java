/*
 * Fills the state field of a TeamPeopleActivity with an InviteTeamMemberState taken from a
 * Provider. The instance method pulls a fresh value on each call, and the static helper does the
 * plain field write.
 */
package com.obvolin.obvolin.ui.people.team;

import com.obvolin.obvolin.ui.people.team.invite.InviteTeamMemberState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPeopleActivity_MembersInjector implements MembersInjector<TeamPeopleActivity> {
  private final Provider<InviteTeamMemberState> stateProvider;

  public TeamPeopleActivity_MembersInjector(Provider<InviteTeamMemberState> stateProvider) {
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<TeamPeopleActivity> create(
      Provider<InviteTeamMemberState> stateProvider) {
    return new TeamPeopleActivity_MembersInjector(stateProvider);
  }

  @Override
  public void injectMembers(TeamPeopleActivity instance) {
    // Calls get() on every injection, so whether activities share one state object depends only on
    // how that Provider is scoped.
    injectState(instance, stateProvider.get());
  }

  public static void injectState(TeamPeopleActivity instance, InviteTeamMemberState state) {
    // Assigns the field directly, so state must stay non-private and reachable from this package.
    instance.state = state;
  }
}
