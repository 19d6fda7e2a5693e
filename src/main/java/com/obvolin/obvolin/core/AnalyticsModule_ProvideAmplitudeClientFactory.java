/*
 * Supplies an AmplitudeClient for injection by calling AnalyticsModule.provideAmplitudeClient on
 * the module it holds. The factory keeps no instance, so every get() asks the module again.
 */
package com.obvolin.obvolin.core;

import com.amplitude.api.AmplitudeClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvideAmplitudeClientFactory implements Factory<AmplitudeClient> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAmplitudeClientFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AmplitudeClient get() {
    return provideAmplitudeClient(module);
  }

  public static AnalyticsModule_ProvideAmplitudeClientFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAmplitudeClientFactory(module);
  }

  public static AmplitudeClient provideAmplitudeClient(AnalyticsModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeClient());
  }
}
