/*
 * Renders the welcome card at the top of the feed. Binding fills the title with the centre name,
 * formats the body text for the baby's gender through TextFormatter, and loads one of two local
 * drawables, chosen by whether the user is a learn user, into the avatar with a centre crop.
 */
package com.cyvafen.classrooms.feed.items

import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardWelcomeBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.viewbinding.BindableItem

class WelcomeCardItem(
    private val centerName: String,
    private val babyGender: Gender,
    private val isLearnUser: Boolean
) : BindableItem<ClassroomsFeedCardWelcomeBinding>(), StickyItem {
    companion object {
        private val ICON_IS_LEARN = R.drawable.classrooms_feed_welcome_learn_icon
        private val ICON_SCHOOL = R.drawable.classrooms_feed_welcome_icon

        private val WELCOME_TITLE = R.string.classrooms_feed_welcome
    }

    /**
     * Unlike the themed banner, this card scrolls away normally and is never pinned.
     */
    override fun isSticky(): Boolean = false

    override fun initializeViewBinding(view: View): ClassroomsFeedCardWelcomeBinding {
        return ClassroomsFeedCardWelcomeBinding.bind(view)
    }

    override fun bind(viewBinding: ClassroomsFeedCardWelcomeBinding, position: Int) {
        val ctx = viewBinding.root.context

        // The title resource is a format string, and centerName fills its placeholder.
        viewBinding.titleText.text = ctx.getString(WELCOME_TITLE, centerName)
        // The body is first formatted with centerName by getString, then passed to TextFormatter
        // with the gender, so gender-dependent wording is resolved after the name has been
        // inserted.
        viewBinding.contentText.text =
            TextFormatter.from(ctx, ctx.getString(R.string.classrooms_feed_welcome_content, centerName))
                .setGender(babyGender)
                .format()

        Glide
            .with(ctx)
            .load(getIcon())
            .apply(RequestOptions.centerCropTransform())
            .into(viewBinding.centerAvatar)
    }

    @DrawableRes
    private fun getIcon(): Int {
        // Learn users get the learn icon; every other user gets the school icon.
        return if (isLearnUser) {
            ICON_IS_LEARN
        } else {
            ICON_SCHOOL
        }
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_card_welcome
    }
}
