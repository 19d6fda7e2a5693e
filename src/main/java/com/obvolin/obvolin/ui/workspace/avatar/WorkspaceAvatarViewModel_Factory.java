/*
 * Creates WorkspaceAvatarViewModel objects. get pulls a SignupRepository from the provider and
 * hands it to newInstance, which invokes the constructor.
 */
package com.obvolin.obvolin.ui.workspace.avatar;

import com.obvolin.obvolin.domain.signup.SignupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkspaceAvatarViewModel_Factory implements Factory<WorkspaceAvatarViewModel> {
  private final Provider<SignupRepository> signupRepositoryProvider;

  public WorkspaceAvatarViewModel_Factory(
      Provider<SignupRepository> signupRepositoryProvider) {
    this.signupRepositoryProvider = signupRepositoryProvider;
  }

  @Override
  public WorkspaceAvatarViewModel get() {
    // Resolves the provider on each call, so every get returns a fresh view model.
    return newInstance(signupRepositoryProvider.get());
  }

  public static WorkspaceAvatarViewModel_Factory create(
      Provider<SignupRepository> signupRepositoryProvider) {
    return new WorkspaceAvatarViewModel_Factory(signupRepositoryProvider);
  }

  // Lets callers construct the view model with a repository they already hold, with no provider
  // involved.
  public static WorkspaceAvatarViewModel newInstance(SignupRepository signupRepository) {
    return new WorkspaceAvatarViewModel(signupRepository);
  }
}
