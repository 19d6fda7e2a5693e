/*
 * Creates EventService objects from a single ApolloSubscriptionClientHolder. get() asks the
 * provider for the holder on every call and passes it to newInstance, while create stores the
 * provider without calling it.
 */
package com.obvolin.obvolin.network.event;

import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventService_Factory implements Factory<EventService> {
  private final Provider<ApolloSubscriptionClientHolder> apolloProvider;

  public EventService_Factory(Provider<ApolloSubscriptionClientHolder> apolloProvider) {
    this.apolloProvider = apolloProvider;
  }

  @Override
  public EventService get() {
    // A null from the provider goes to the EventService constructor unchanged, because nothing
    // here checks it.
    return newInstance(apolloProvider.get());
  }

  public static EventService_Factory create(
      Provider<ApolloSubscriptionClientHolder> apolloProvider) {
    return new EventService_Factory(apolloProvider);
  }

  public static EventService newInstance(ApolloSubscriptionClientHolder apollo) {
    return new EventService(apollo);
  }
}
