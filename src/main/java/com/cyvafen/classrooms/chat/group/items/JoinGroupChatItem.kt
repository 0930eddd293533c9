/*
 * Renders a chat the user can join, with name, description and theme-tinted avatar. bind
 * subscribes to throttled taps on the join button, each sending OnJoinGroupClick with the whole
 * Chat. The subscription is held in the shared CompositeDisposable and removed on rebind or
 * unbind.
 */
package com.cyvafen.classrooms.chat.group.items

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.group.state.UiAction
import com.cyvafen.classrooms.databinding.ClassroomsChatListAvailableChatItemBinding
import com.cyvafen.model.classrooms.response.Chat
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class JoinGroupChatItem(
    private val chat: Chat,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : Item() {

    private var joinClicks: Disposable? = null

    /**
     * Equality of the whole Chat decides sameness, so any changed field makes it a different item.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is JoinGroupChatItem && other.chat == this.chat
    }

    /**
     * Derived only from chat.id, so the id stays stable when other chat fields change.
     */
    override fun getId(): Long {
        return chat.id.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_list_available_chat_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        with(ClassroomsChatListAvailableChatItemBinding.bind(viewHolder.root)) {
            groupName.text = chat.name
            groupDescription.text = chat.description

            chat.theme?.let { theme ->
                groupAvatar.vectorTint(theme.color)
            }

            // Drops any earlier subscription first, so a second bind without an unbind still
            // leaves exactly one join listener.
            joinClicks?.let { disposables.remove(it) }
            joinClicks = join.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    uiActionListener.invoke(
                        UiAction.OnJoinGroupClick(
                            chat = chat,
                        )
                    )
                }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        joinClicks?.let { disposables.remove(it) }
        joinClicks = null
        super.unbind(viewHolder)
    }
}
