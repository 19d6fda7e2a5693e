/*
 * Builds MultiAssigneeViewModel instances for Dagger from a single stored TagRepository Provider.
 * get() takes one repository from the Provider and passes it to newInstance, which calls the
 * constructor; create only wraps the constructor.
 */
package com.obvolin.obvolin.ui.people.multi;

import com.obvolin.obvolin.domain.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiAssigneeViewModel_Factory implements Factory<MultiAssigneeViewModel> {
  private final Provider<TagRepository> tagRepositoryProvider;

  public MultiAssigneeViewModel_Factory(Provider<TagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public MultiAssigneeViewModel get() {
    // Each call builds a new view model; whether the repository is shared depends on the
    // Provider's scope.
    return newInstance(tagRepositoryProvider.get());
  }

  public static MultiAssigneeViewModel_Factory create(
      Provider<TagRepository> tagRepositoryProvider) {
    return new MultiAssigneeViewModel_Factory(tagRepositoryProvider);
  }

  /**
   * Forwards the repository to the constructor as given, with no checks here.
   */
  public static MultiAssigneeViewModel newInstance(TagRepository tagRepository) {
    return new MultiAssigneeViewModel(tagRepository);
  }
}
