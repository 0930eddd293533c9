/*
 * Declares a Dagger subcomponent that injects a ChatsListFragment, with a nested factory that
 * builds that injector from a fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.chat.group.ChatsListFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeChatsListFragment$classrooms_prodStoreRelease$ChatsListFragmentSubcomponent
        extends AndroidInjector<ChatsListFragment> {
    interface Factory extends AndroidInjector.Factory<ChatsListFragment> { }
}
