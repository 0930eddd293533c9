/*
 * Supplies the chat screen as a plain Fragment through the IChatGptNavigationProvider interface,
 * passing the source, new-chat flag and optional first question straight to
 * ChatGptFragment.newInstance.
 */
package com.cyvafen.gpt.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.gpt.ChatGptFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IChatGptNavigationProvider

class ChatGptNavigationProvider : IChatGptNavigationProvider {
    override fun provideChatGptFragment(
        source: Source,
        isNewChat: Boolean,
        initialQuestion: String?
    ): Fragment {
        return ChatGptFragment.newInstance(
            source,
            isNewChat,
            initialQuestion
        )
    }
}
