/*
 * Declares the entry point that injects dependencies into a LoginActivity.
 */
package com.obvolin.obvolin.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
