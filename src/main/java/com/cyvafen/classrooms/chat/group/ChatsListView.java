/*
 * Contract for a chats screen: exposes its root view, renders a ChatsState, and sets up listening
 * for new principal messages.
 */
package com.cyvafen.classrooms.chat.group;

import android.view.View;

import com.cyvafen.classrooms.chat.group.state.ChatsState;

public interface ChatsListView {

    View getViewRoot();

    void renderState(ChatsState chatsState);

    void setOnNewPrincipalMessageListener();

}
