/*
 * Builds SelectTagsViewModel instances for Dagger. Each get call pulls a TagRepository from the
 * stored provider and passes it to the constructor through newInstance; create only wraps the
 * provider.
 */
package com.obvolin.obvolin.ui.task.details.tags;

import com.obvolin.obvolin.domain.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTagsViewModel_Factory implements Factory<SelectTagsViewModel> {
  private final Provider<TagRepository> tagRepositoryProvider;

  public SelectTagsViewModel_Factory(Provider<TagRepository> tagRepositoryProvider) {
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public SelectTagsViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how that binding is scoped.
    return newInstance(tagRepositoryProvider.get());
  }

  public static SelectTagsViewModel_Factory create(Provider<TagRepository> tagRepositoryProvider) {
    return new SelectTagsViewModel_Factory(tagRepositoryProvider);
  }

  public static SelectTagsViewModel newInstance(TagRepository tagRepository) {
    return new SelectTagsViewModel(tagRepository);
  }
}
