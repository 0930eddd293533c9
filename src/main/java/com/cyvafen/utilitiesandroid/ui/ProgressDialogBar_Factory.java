/*
 * Produces ProgressDialogBar dialogs for Dagger in two steps. It builds each dialog with the
 * no-argument constructor, then sets its Android injector from the stored provider.
 */
package com.cyvafen.utilitiesandroid.ui;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressDialogBar_Factory implements Factory<ProgressDialogBar> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ProgressDialogBar_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public ProgressDialogBar get() {
    ProgressDialogBar instance = newInstance();
    // The injector is set after construction because newInstance leaves it unset, so code calling
    // newInstance directly must inject it itself.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    return instance;
  }

  public static ProgressDialogBar_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ProgressDialogBar_Factory(androidInjectorProvider);
  }

  public static ProgressDialogBar newInstance() {
    return new ProgressDialogBar();
  }
}
