/*
 * Dagger factory that produces the NotificationManager by calling
 * ProcessModule.provideNotificationManager on each get and rejecting a null result. create and the
 * static proxy are other ways to reach the same module method.
 */
package de.prinorel.android.process.di.module;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessModule_ProvideNotificationManagerFactory
    implements Factory<NotificationManager> {
  private final ProcessModule module;

  public ProcessModule_ProvideNotificationManagerFactory(ProcessModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // getSystemService can return null, and this check turns that into a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ProcessModule module) {
    return new ProcessModule_ProvideNotificationManagerFactory(module);
  }

  /** Proxies {@link ProcessModule#provideNotificationManager()}. */
  public static NotificationManager proxyProvideNotificationManager(ProcessModule instance) {
    return instance.provideNotificationManager();
  }
}
