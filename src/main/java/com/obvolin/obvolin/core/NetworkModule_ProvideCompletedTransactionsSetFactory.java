/*
 * Supplies a BehaviorSubject that maps strings to lists of strings, built by
 * NetworkModule.provideCompletedTransactionsSet. The factory does not keep the subject it returns.
 * Each get() asks the module again, so whether consumers share one subject depends on what the
 * module method returns.
 */
package com.obvolin.obvolin.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import java.util.List;
import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideCompletedTransactionsSetFactory implements Factory<BehaviorSubject<Map<String, List<String>>>> {
  private final NetworkModule module;

  public NetworkModule_ProvideCompletedTransactionsSetFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Map<String, List<String>>> get() {
    // The factory adds nothing between the module and the caller except the null check below.
    return provideCompletedTransactionsSet(module);
  }

  public static NetworkModule_ProvideCompletedTransactionsSetFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCompletedTransactionsSetFactory(module);
  }

  public static BehaviorSubject<Map<String, List<String>>> provideCompletedTransactionsSet(NetworkModule instance) {
    // A null subject from the module throws NullPointerException instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCompletedTransactionsSet());
  }
}
