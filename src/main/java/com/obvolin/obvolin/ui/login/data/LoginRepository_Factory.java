/*
 * Supplies LoginRepository objects to Dagger from four providers: the login data source,
 * SharedPreferences, a TokenHolder and the viewer repository. get resolves them in that order and
 * passes them positionally to newInstance, which calls the repository constructor; create is the
 * static way to build the factory from the same providers.
 */
package com.obvolin.obvolin.ui.login.data;

import android.content.SharedPreferences;

import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.TokenHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginDataSource> dataSourceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public LoginRepository_Factory(Provider<LoginDataSource> dataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenHolderProvider = tokenHolderProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Every call resolves each provider again and constructs a new repository. Any sharing of
    // preferences, token holder or viewer repository between repositories comes from the providers
    // themselves.
    return newInstance(dataSourceProvider.get(), sharedPreferencesProvider.get(), tokenHolderProvider.get(), viewerRepositoryProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginDataSource> dataSourceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new LoginRepository_Factory(dataSourceProvider, sharedPreferencesProvider, tokenHolderProvider, viewerRepositoryProvider);
  }

  public static LoginRepository newInstance(LoginDataSource dataSource,
      SharedPreferences sharedPreferences, TokenHolder tokenHolder,
      ViewerRepository viewerRepository) {
    // The parameter order here must match the LoginRepository constructor exactly.
    return new LoginRepository(dataSource, sharedPreferences, tokenHolder, viewerRepository);
  }
}
