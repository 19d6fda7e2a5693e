/*
 * Declares one method through which an injector fills the dependencies of a PasswordResetActivity
 * instance.
 */
package com.obvolin.obvolin.ui.password_reset;

public interface PasswordResetActivity_GeneratedInjector {
  void injectPasswordResetActivity(PasswordResetActivity passwordResetActivity);
}
