/*
 * Makes InviteWorkspaceMemberState objects with the no-argument constructor. get calls
 * newInstance, so each call yields a new object.
 */
package com.obvolin.obvolin.ui.people.workspace.invite;

import dagger.internal.Factory;

public final class InviteWorkspaceMemberState_Factory implements Factory<InviteWorkspaceMemberState> {
  @Override
  public InviteWorkspaceMemberState get() {
    return newInstance();
  }

  public static InviteWorkspaceMemberState_Factory create() {
    // The factory holds no state, so one lazily created instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static InviteWorkspaceMemberState newInstance() {
    return new InviteWorkspaceMemberState();
  }

  private static final class InstanceHolder {
    private static final InviteWorkspaceMemberState_Factory INSTANCE = new InviteWorkspaceMemberState_Factory();
  }
}
