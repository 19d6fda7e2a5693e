/*
 * Builds AddProjectViewModel objects from a TagRepository provider and an AddTagState provider.
 * Both are read in that order on each get call and passed to newInstance, which calls the
 * constructor.
 */
package com.obvolin.obvolin.ui.tag.create;

import com.obvolin.obvolin.domain.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectViewModel_Factory implements Factory<AddProjectViewModel> {
  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<AddTagState> addTagStateProvider;

  public AddProjectViewModel_Factory(Provider<TagRepository> tagRepositoryProvider,
      Provider<AddTagState> addTagStateProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.addTagStateProvider = addTagStateProvider;
  }

  @Override
  public AddProjectViewModel get() {
    // Whether this AddTagState is the same object that AddTagDialog_MembersInjector puts into the
    // dialog depends on how the providers given to each are scoped.
    return newInstance(tagRepositoryProvider.get(), addTagStateProvider.get());
  }

  public static AddProjectViewModel_Factory create(
      Provider<TagRepository> tagRepositoryProvider, Provider<AddTagState> addTagStateProvider) {
    return new AddProjectViewModel_Factory(tagRepositoryProvider, addTagStateProvider);
  }

  public static AddProjectViewModel newInstance(TagRepository tagRepository,
      AddTagState addTagState) {
    return new AddProjectViewModel(tagRepository, addTagState);
  }
}
