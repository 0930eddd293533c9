/*
 * Declares a Dagger subcomponent that injects a ChatGroupDetailFragment, plus a nested factory
 * that creates the injector from a given fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.chat.groupdetail.ChatGroupDetailFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeChatGroupDetailFragment$classrooms_prodStoreRelease$ChatGroupDetailFragmentSubcomponent
        extends AndroidInjector<ChatGroupDetailFragment> {
    interface Factory extends AndroidInjector.Factory<ChatGroupDetailFragment> { }
}
