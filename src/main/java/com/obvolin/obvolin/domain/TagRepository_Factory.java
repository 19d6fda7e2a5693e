/*
 * Supplies TagRepository objects through Dagger's Factory interface, building a new one on each
 * get() call from whatever TagService its provider returns at that moment.
 */
package com.obvolin.obvolin.domain;

import com.obvolin.obvolin.network.tag.TagService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagRepository_Factory implements Factory<TagRepository> {
  private final Provider<TagService> tagServiceProvider;

  public TagRepository_Factory(Provider<TagService> tagServiceProvider) {
    this.tagServiceProvider = tagServiceProvider;
  }

  @Override
  public TagRepository get() {
    return newInstance(tagServiceProvider.get());
  }

  /**
   * This is the static counterpart of the constructor, and both only store the provider.
   */
  public static TagRepository_Factory create(Provider<TagService> tagServiceProvider) {
    return new TagRepository_Factory(tagServiceProvider);
  }

  public static TagRepository newInstance(TagService tagService) {
    return new TagRepository(tagService);
  }
}
