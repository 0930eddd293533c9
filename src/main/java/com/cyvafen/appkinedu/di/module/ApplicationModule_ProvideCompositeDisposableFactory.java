/*
 * Supplies an RxJava CompositeDisposable from ApplicationModule.provideCompositeDisposable. get()
 * delegates to the static method, which throws NullPointerException on a null result.
 */
package com.cyvafen.appkinedu.di.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class ApplicationModule_ProvideCompositeDisposableFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCompositeDisposableFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call asks the module again, so whether callers share one CompositeDisposable depends on
    // the module method and any scoping around this factory.
    return provideCompositeDisposable(module);
  }

  public static CompositeDisposable provideCompositeDisposable(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeDisposable());
  }
}
