/*
 * Builds CreateWorkspaceTeamViewModel instances for Dagger from four repository providers: login,
 * signup, viewer and workspace. The constructor or create stores the providers, and each get()
 * call pulls one value from every provider and passes them, in that fixed order, to newInstance,
 * which calls the view model constructor. newInstance can also be called by itself when the four
 * repositories are already in hand.
 */
package com.obvolin.obvolin.ui.workspace.create.team;

import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.domain.WorkspaceRepository;
import com.obvolin.obvolin.domain.signup.SignupRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CreateWorkspaceTeamViewModel_Factory implements Factory<CreateWorkspaceTeamViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SignupRepository> signupRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  public CreateWorkspaceTeamViewModel_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
  }

  @Override
  public CreateWorkspaceTeamViewModel get() {
    // Each call yields a new view model; the providers are read here rather than when the factory
    // is built, so no repository is resolved until a view model is requested.
    return newInstance(loginRepositoryProvider.get(), signupRepositoryProvider.get(), viewerRepositoryProvider.get(), workspaceRepositoryProvider.get());
  }

  public static CreateWorkspaceTeamViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider) {
    return new CreateWorkspaceTeamViewModel_Factory(loginRepositoryProvider, signupRepositoryProvider, viewerRepositoryProvider, workspaceRepositoryProvider);
  }

  public static CreateWorkspaceTeamViewModel newInstance(LoginRepository loginRepository,
      SignupRepository signupRepository, ViewerRepository viewerRepository,
      WorkspaceRepository workspaceRepository) {
    // Argument order must match the view model constructor's parameter order.
    return new CreateWorkspaceTeamViewModel(loginRepository, signupRepository, viewerRepository, workspaceRepository);
  }
}
