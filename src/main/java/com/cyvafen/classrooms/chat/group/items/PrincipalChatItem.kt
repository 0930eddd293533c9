package com.cyvafen.classrooms.chat.group.items

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.R
import com.cyvafen.classrooms.databinding.ClassroomsChatListPrincipalChatItemBinding
import com.cyvafen.utilities.convertDateStringFormat
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.widget.vectorTint
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Renders the fixed principal chat row, either the school chat or the expert chat chosen by
 * isLearnExperience, with its avatar, title, description, optional last-message time and a
 * new-message badge. bind keeps the view binding so showBadge can update the badge later, and
 * subscribes to throttled row taps that clear the badge and call onChatClickListener. newMessage
 * is mutable state shared between bind, taps and showBadge, so a rebind shows whatever the last of
 * these set.
 */
class PrincipalChatItem(
    private val chatId: String?,
    private val channelId: String?,
    private val centerAvatar: String?,
    private val onChatClickListener: (String, String, Boolean) -> Unit,
    private val disposables: CompositeDisposable,
    private val lastMessageTimestamp: String?,
    private var newMessage: Boolean,
    private val isLearnExperience: Boolean,
) : Item() {

    /**
     * Null until the first bind; showBadge writes through it to the currently bound view.
     */
    private var view: ClassroomsChatListPrincipalChatItemBinding? = null
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.classrooms_chat_list_principal_chat_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        view = ClassroomsChatListPrincipalChatItemBinding.bind(viewHolder.root)
        view?.let { binding ->
            val context = binding.root.context

            binding.groupNewMessage.visibility = if (newMessage) View.VISIBLE else View.GONE
            binding.icon.visibility = if (isLearnExperience) View.VISIBLE else View.GONE

            // The school chat shows a remote avatar, or a default drawable when the URL is null or
            // blank; the expert chat tints its avatar with a fixed color resource instead.
            if (!isLearnExperience) {
                if (!centerAvatar.isNullOrBlank()) {
                    binding.groupAvatar.loadImageCenterCrop(centerAvatar)
                } else {
                    binding.groupAvatar.setImageResource(CLASSROOM_DEFAULT_AVATAR)
                }
            } else {
                binding.groupAvatar.vectorTint(context, ASK_AN_EXPERT_ICON_BACKGROUND_COLOR)
            }

            binding.groupName.setText(getGroupName())
            binding.groupDescription.setText(getGroupDescription())

            // A null timestamp skips the date text entirely and leaves the label as it was.
            lastMessageTimestamp?.let {
                binding.groupLastMessageDate.text = convertDateStringFormat(
                    dateToConvert = it,
                    inputDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    outputDateFormat = binding.root.context.getString(OUTPUT_DATE_FORMAT),
                ).replace(".-", "-")
            }

            // Removing the previous subscription (which also disposes it) keeps one tap listener
            // per bind.
            clickDisposable?.let { disposables.remove(it) }
            clickDisposable = binding.root.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Taps do nothing unless both ids are present; the listener gets them with
                    // false as its third argument.
                    if (chatId != null && channelId != null) {
                        // Clearing the flag as well as the view keeps the badge hidden on later
                        // binds.
                        newMessage = false
                        binding.groupNewMessage.visibility = View.GONE
                        onChatClickListener.invoke(
                            chatId,
                            channelId,
                            false,
                        )
                    }
                }
                .addTo(disposables)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    /**
     * Maps the flag to a string resource id, resolved by setText.
     */
    private fun getGroupName(): Int {
        return if (isLearnExperience) ASK_AN_EXPERT_TITLE else MY_SCHOOL_TITLE
    }

    private fun getGroupDescription(): Int {
        return if (isLearnExperience) ASK_AN_EXPERT_DESCRIPTION else MY_SCHOOL_DESCRIPTION
    }

    /**
     * Sets the flag so the next bind shows the badge, and shows it at once on the view from the
     * latest bind, if there is one.
     */
    fun showBadge() {
        newMessage = true
        view?.groupNewMessage?.visibility = View.VISIBLE
    }

    companion object {
        private val MY_SCHOOL_TITLE = R.string.classrooms_chats_principal_chat_name
        private val MY_SCHOOL_DESCRIPTION = R.string.classrooms_chats_principal_chat_description

        private val ASK_AN_EXPERT_TITLE = R.string.classrooms_chat_ask_an_expert_title
        private val ASK_AN_EXPERT_DESCRIPTION = R.string.classrooms_chat_ask_an_expert_description
        private val ASK_AN_EXPERT_ICON_BACKGROUND_COLOR =
            R.color.classrooms_chat_ask_an_expert_background_color

        private val CLASSROOM_DEFAULT_AVATAR = R.drawable.classrooms_default_avatar

        private val OUTPUT_DATE_FORMAT = R.string.classrooms_chat_message_date_output_format
    }
}
