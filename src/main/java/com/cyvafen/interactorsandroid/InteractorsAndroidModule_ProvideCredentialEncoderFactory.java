/*
 * Supplies an ICredentialEncoder by taking a CredentialEncoder from the held provider and passing
 * it to InteractorsAndroidModule.provideCredentialEncoder. The module decides what object is
 * returned.
 */
package com.cyvafen.interactorsandroid;

import com.cyvafen.interactors.authentication.ICredentialEncoder;
import com.cyvafen.interactorsandroid.authentication.CredentialEncoder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsAndroidModule_ProvideCredentialEncoderFactory implements Provider<ICredentialEncoder> {
  private final InteractorsAndroidModule module;

  private final Provider<CredentialEncoder> credentialEncoderProvider;

  public InteractorsAndroidModule_ProvideCredentialEncoderFactory(InteractorsAndroidModule module,
      Provider<CredentialEncoder> credentialEncoderProvider) {
    this.module = module;
    this.credentialEncoderProvider = credentialEncoderProvider;
  }

  // Asks the provider for a CredentialEncoder on every call, so each call runs the module method
  // again.
  @Override
  public ICredentialEncoder get() {
    return provideCredentialEncoder(module, credentialEncoderProvider.get());
  }

  // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
  // null, so get never hands out null.
  public static ICredentialEncoder provideCredentialEncoder(InteractorsAndroidModule instance,
      CredentialEncoder credentialEncoder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialEncoder(credentialEncoder));
  }
}
