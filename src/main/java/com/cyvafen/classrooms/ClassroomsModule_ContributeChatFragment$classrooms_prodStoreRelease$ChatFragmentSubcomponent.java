/*
 * Declares a Dagger subcomponent that injects a ChatFragment, with a nested factory that creates
 * that injector from the fragment instance.
 */
package com.cyvafen.classrooms;

import com.cyvafen.classrooms.chat.message.ChatFragment;

import dagger.android.AndroidInjector;

public interface ClassroomsModule_ContributeChatFragment$classrooms_prodStoreRelease$ChatFragmentSubcomponent
        extends AndroidInjector<ChatFragment> {
    interface Factory extends AndroidInjector.Factory<ChatFragment> { }
}
