/*
 * Injects DownloadNotificationService's dependencies as the service is created. onCreate calls
 * inject before super.onCreate, and inject asks a lazily built ServiceComponentManager for the
 * component. The component is cast to the service's injector and injects this instance. The
 * injected flag turns repeated inject calls into no-ops.
 */
package com.obvolin.obvolin.core.uploads;

import androidx.annotation.CallSuper;
import com.obvolin.obvolin.base.BaseService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of {@link DownloadNotificationService} in the form Hilt generates for {@code @AndroidEntryPoint}.
 */
public abstract class Hilt_DownloadNotificationService extends BaseService implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Not synchronised; inject is expected to run from onCreate.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes first, so fields are set before BaseService.onCreate runs.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked once without the lock and again under it, so only one manager is created even if
    // threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * An overridable hook; the default binds the manager to this service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so a second inject call skips the work.
    if (!injected) {
      injected = true;
      ((DownloadNotificationService_GeneratedInjector) this.generatedComponent()).injectDownloadNotificationService(UnsafeCasts.<DownloadNotificationService>unsafeCast(this));
    }
  }
}
