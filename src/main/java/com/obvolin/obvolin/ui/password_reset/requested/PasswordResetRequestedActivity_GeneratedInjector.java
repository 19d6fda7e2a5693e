/*
 * Declares one method through which an injector fills the dependencies of a
 * PasswordResetRequestedActivity instance.
 */
package com.obvolin.obvolin.ui.password_reset.requested;

public interface PasswordResetRequestedActivity_GeneratedInjector {
  void injectPasswordResetRequestedActivity(PasswordResetRequestedActivity passwordResetRequestedActivity);
}
