/*
 * Declares one method that takes a SignupActivity so its members can be injected.
 */
package com.obvolin.obvolin.ui.signup;

public interface SignupActivity_GeneratedInjector {
  void injectSignupActivity(SignupActivity activity);
}
