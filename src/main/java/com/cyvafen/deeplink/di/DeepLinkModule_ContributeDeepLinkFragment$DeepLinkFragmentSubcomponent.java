/*
 * Declares the Dagger Android injector subcomponent for DeepLinkFragment, whose nested factory
 * creates an injector for a given fragment instance.
 */
package com.cyvafen.deeplink.di;

import com.cyvafen.deeplink.DeepLinkFragment;

import dagger.android.AndroidInjector;

public interface DeepLinkModule_ContributeDeepLinkFragment$DeepLinkFragmentSubcomponent extends AndroidInjector<DeepLinkFragment> {
  interface Factory extends AndroidInjector.Factory<DeepLinkFragment> {}
}
