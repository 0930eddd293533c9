/*
 * Renders one group chat row from a Chat: name, optional description, the time of latest activity,
 * a new-message badge and a theme-tinted avatar. bind fills the view and subscribes to throttled
 * taps on the row, which hide the badge and send OnChatClick to the listener. The subscription
 * lives in the owner's CompositeDisposable until unbind removes it.
 */
package com.cyvafen.classrooms.chat.group.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.chat.group.state.UiAction
import com.cyvafen.classrooms.databinding.ClassroomsChatListChatItemBinding
import com.cyvafen.model.classrooms.response.Chat
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ChatItem(
    private val chat: Chat,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : Item() {

    private var clickDisposable: Disposable? = null

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is ChatItem && other.chat == this.chat
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_list_chat_item
    }

    override fun getId(): Long {
        // Uses the hash of the whole Chat, not just its id as JoinGroupChatItem does, widened from
        // Int to Long.
        return chat.hashCode().toLong()
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(ClassroomsChatListChatItemBinding.bind(viewHolder.root)) {

            groupName.text = chat.name
            groupDescription.text = chat.description

            // Picks the last message's updatedAt, falls back to its createdAt when updatedAt is
            // empty, and uses the chat's own createdAt when there is no last message.
            val lastMessageDate = chat.lastMessage?.let { message ->
                if (message.updatedAt.isNotEmpty()) message.updatedAt else message.createdAt
            } ?: chat.createdAt

            // Parses with a fixed millisecond ISO-like pattern, formats with a localized pattern
            // from resources, then collapses any ".-" into "-".
            groupLastMessageDate.text = convertDateStringFormat(
                dateToConvert = lastMessageDate,
                inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                outputDateFormat = root.context.getString(OUTPUT_DATE_FORMAT),
            ).replace(".-", "-")

            groupNewMessage.visibility =
                if (chat.totalPendingMessagesToRead > 0) View.VISIBLE else View.GONE
            // Only null hides the description; an empty string keeps it visible.
            groupDescription.visibility = if (chat.description == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            chat.theme?.let { theme ->
                groupAvatar.vectorTint(theme.color)
            }

            // Only the first tap in each 500 ms window gets through. Each bind adds another
            // subscription to the shared composite, and it lasts until the item is unbound or
            // the owner clears or disposes it.
            clickDisposable = root.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    groupNewMessage.visibility = View.GONE
                    uiActionListener.invoke(
                        UiAction.OnChatClick(
                            chatId = chat.id,
                            channelId = chat.channel,
                            isGroup = true,
                        )
                    )
                }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        // CompositeDisposable.remove also disposes the subscription, so taps stop reaching the
        // listener once the view is recycled.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    companion object {
        private val OUTPUT_DATE_FORMAT = R.string.classrooms_chat_message_date_output_format
    }
}
