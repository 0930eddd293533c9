/*
 * Declares a Dagger subcomponent that injects a LeadGeneratorFragment, plus a nested factory that
 * creates the injector from a given fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.leadgenerator.LeadGeneratorFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeLeadGeneratorFragment$classrooms_prodStoreRelease$LeadGeneratorFragmentSubcomponent
        extends AndroidInjector<LeadGeneratorFragment> {
    interface Factory extends AndroidInjector.Factory<LeadGeneratorFragment> {
    }
}
