/*
 * Fills two state fields of a WorkspacePeopleActivity: an InviteWorkspaceMemberState and an
 * AddTeamState, each taken from its own provider stored at construction. injectMembers calls the
 * two static setters in order, state first and then teamState. Each setter can also be called
 * alone to set just its field.
 */
package com.obvolin.obvolin.ui.people.workspace;

import com.obvolin.obvolin.ui.people.workspace.invite.InviteWorkspaceMemberState;
import com.obvolin.obvolin.ui.team.create.AddTeamState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspacePeopleActivity_MembersInjector implements MembersInjector<WorkspacePeopleActivity> {
  private final Provider<InviteWorkspaceMemberState> stateProvider;

  private final Provider<AddTeamState> teamStateProvider;

  public WorkspacePeopleActivity_MembersInjector(Provider<InviteWorkspaceMemberState> stateProvider,
      Provider<AddTeamState> teamStateProvider) {
    this.stateProvider = stateProvider;
    this.teamStateProvider = teamStateProvider;
  }

  public static MembersInjector<WorkspacePeopleActivity> create(
      Provider<InviteWorkspaceMemberState> stateProvider, Provider<AddTeamState> teamStateProvider) {
    return new WorkspacePeopleActivity_MembersInjector(stateProvider, teamStateProvider);
  }

  @Override
  public void injectMembers(WorkspacePeopleActivity instance) {
    // Each provider is queried once per injection. If the second provider throws, state is already
    // assigned while teamState stays unset.
    injectState(instance, stateProvider.get());
    injectTeamState(instance, teamStateProvider.get());
  }

  public static void injectState(WorkspacePeopleActivity instance,
      InviteWorkspaceMemberState state) {
    instance.state = state;
  }

  public static void injectTeamState(WorkspacePeopleActivity instance, AddTeamState teamState) {
    instance.teamState = teamState;
  }
}
