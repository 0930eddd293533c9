package com.cyvafen.classrooms.chat.groupdetail;

import android.view.View;

import com.cyvafen.classrooms.chat.groupdetail.state.ChatGroupDetailState;

/**
 * View to display information of a chat group
 */
public interface ChatGroupDetailView {

    /**
     * Update the UI with the provided state of the chat group
     *
     * @param group State of the chat group to display
     */
    void renderState(ChatGroupDetailState group);

    /**
     * Implementations show the four given texts as the group's header. None of them is derived or
     * checked here.
     */
    void addGroupDescription(String title, String subtitle,
                             String badgeName, String description);

    /**
     * @return The root view of the UI
     */
    View getViewRoot();
}
