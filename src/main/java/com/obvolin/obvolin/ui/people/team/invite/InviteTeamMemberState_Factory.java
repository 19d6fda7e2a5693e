/*
 * Creates InviteTeamMemberState through its no-argument constructor. The single factory instance
 * is shared through a holder class.
 */
package com.obvolin.obvolin.ui.people.team.invite;

import dagger.internal.Factory;

public final class InviteTeamMemberState_Factory implements Factory<InviteTeamMemberState> {
  @Override
  public InviteTeamMemberState get() {
    return newInstance();
  }

  /**
   * Returns the shared factory, since the factory has no per-call state.
   */
  public static InviteTeamMemberState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new state object on every call. Any sharing must come from scoping applied outside
   * this factory.
   */
  public static InviteTeamMemberState newInstance() {
    return new InviteTeamMemberState();
  }

  private static final class InstanceHolder {
    private static final InviteTeamMemberState_Factory INSTANCE = new InviteTeamMemberState_Factory();
  }
}
