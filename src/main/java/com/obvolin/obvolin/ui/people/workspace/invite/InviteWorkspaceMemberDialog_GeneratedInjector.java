/*
 * Declares the hook a component uses to inject an InviteWorkspaceMemberDialog.
 */
package com.obvolin.obvolin.ui.people.workspace.invite;

public interface InviteWorkspaceMemberDialog_GeneratedInjector {
  void injectInviteWorkspaceMemberDialog(InviteWorkspaceMemberDialog inviteWorkspaceMemberDialog);
}
