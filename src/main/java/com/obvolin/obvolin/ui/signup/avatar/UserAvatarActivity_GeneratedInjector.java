/*
 * Declares one method that takes a UserAvatarActivity so its members can be injected.
 */
package com.obvolin.obvolin.ui.signup.avatar;

public interface UserAvatarActivity_GeneratedInjector {
  void injectUserAvatarActivity(UserAvatarActivity activity);
}
