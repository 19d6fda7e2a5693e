/*
 * Declares the hook a Hilt component implements to inject an InviteTeamMemberDialog.
 */
package com.obvolin.obvolin.ui.people.team.invite;

public interface InviteTeamMemberDialog_GeneratedInjector {
  void injectInviteTeamMemberDialog(InviteTeamMemberDialog inviteTeamMemberDialog);
}
