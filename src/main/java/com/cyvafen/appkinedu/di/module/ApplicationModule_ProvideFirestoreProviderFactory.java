/*
 * Supplies a FirebaseFirestore from ApplicationModule.provideFirestoreProvider with no inputs. A
 * null result throws NullPointerException.
 */
package com.cyvafen.appkinedu.di.module;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideFirestoreProviderFactory implements Provider {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirestoreProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseFirestore get() {
    return provideFirestoreProvider(module);
  }

  /**
   * Named provideFirestoreProvider, though it returns the FirebaseFirestore itself rather than a
   * provider.
   */
  public static FirebaseFirestore provideFirestoreProvider(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirestoreProvider());
  }
}
