/*
 * Dagger Android injector for NpsBabyGaugeFragment; its nested Factory builds one injector for
 * each fragment instance passed in.
 */
package com.cyvafen.nps.di;

import com.cyvafen.nps.NpsBabyGaugeFragment;

import dagger.android.AndroidInjector;

public interface NpsModule_ContributeNpsBabyGaugeFragment$NpsBabyGaugeFragmentSubcomponent extends AndroidInjector<NpsBabyGaugeFragment> {
  interface Factory extends AndroidInjector.Factory<NpsBabyGaugeFragment> {}
}
