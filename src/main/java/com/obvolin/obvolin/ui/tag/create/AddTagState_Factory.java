/*
 * Provides AddTagState objects through one shared factory instance, and get builds a new
 * AddTagState on every call.
 */
package com.obvolin.obvolin.ui.tag.create;

import dagger.internal.Factory;

public final class AddTagState_Factory implements Factory<AddTagState> {
  @Override
  public AddTagState get() {
    return newInstance();
  }

  public static AddTagState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddTagState newInstance() {
    return new AddTagState();
  }

  /**
   * The instance is created lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final AddTagState_Factory INSTANCE = new AddTagState_Factory();
  }
}
