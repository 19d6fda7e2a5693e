/*
 * Supplies a Joda-Time DateTimeFormatter by calling ServiceModule.provideDateTimeFormatter on the
 * stored module; the factory needs no other dependencies.
 */
package com.obvolin.obvolin.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.joda.time.format.DateTimeFormatter;

public final class ServiceModule_ProvideDateTimeFormatterFactory implements Factory<DateTimeFormatter> {
  private final ServiceModule module;

  public ServiceModule_ProvideDateTimeFormatterFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public DateTimeFormatter get() {
    return provideDateTimeFormatter(module);
  }

  public static ServiceModule_ProvideDateTimeFormatterFactory create(ServiceModule module) {
    return new ServiceModule_ProvideDateTimeFormatterFactory(module);
  }

  public static DateTimeFormatter provideDateTimeFormatter(ServiceModule instance) {
    // A null from the module method raises a NullPointerException here instead of reaching
    // injection targets. Each get() calls the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideDateTimeFormatter());
  }
}
