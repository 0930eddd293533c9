/*
 * Binds one unlocked activity card in a RecyclerView list. bindData paints the header, cover
 * image, subtitle and card-type bar from an Item and its area, then wires click listeners that
 * push events into the relays and subjects passed in by the caller. Because the holder is
 * recycled, each bind sets visibilities, images and listeners explicitly, and later steps (the
 * changed-activity bar, the welcome branch) overwrite values set earlier, so the order of steps
 * matters. setDopamine, setComments and renderActionButtons run only for non-welcome cards, and
 * each resets its own views before filling them.
 */
package com.cyvafen.dap.activity.holder

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.common.component.button.actionbutton.Action
import com.cyvafen.common.component.button.actionbutton.ActionButtonComponent
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.ActivityUiEvent
import com.cyvafen.dap.comment.CommentsAdapter
import com.cyvafen.dap.dappage.DapPageUiEvent
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.setDrawableTintList
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.cyvafen.utilitiesandroid.extensions.android.view.showIfNot
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawableCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.widget.color

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class UnlockedActivityHolder(view: View) : RecyclerView.ViewHolder(view)
{
    /**
     * The icon's layout background is captured once at construction so each bind can restore it.
     * The changed-activity branch replaces it with another resource, and without this reset a
     * recycled holder would keep that background on an unchanged card.
     */
    private val defaultCardTypeIconBackground = view.findViewById<ImageView>(R.id.cardTypeIcon).background

    /**
     * Only emits into the sinks it receives and never subscribes to them. Each listener captures
     * the `item` of this bind, so a click reports the item most recently bound to this holder.
     */
    fun bindData(item: Item,
                 area: CyvafenArea,
                 itemShares: PublishSubject<Item>,
                 uiEvent: PublishRelay<ActivityUiEvent>,
                 itemCommentsClicks: PublishSubject<Item>,
                 babyGender: Gender,
                 dapPageUiEvents: PublishRelay<DapPageUiEvent>
    )
    {
        val context = itemView.context
        val content = item.content

        val cardTypeBar = itemView.findViewById<LinearLayout>(R.id.cardTypeBar)
        // The area colour is the default here; the changed-but-not-original case further down
        // repaints the bar saffron.
        cardTypeBar.setBackgroundColor(context, area.resources().color)

        val cardTypeIcon = itemView.findViewById<ImageView>(R.id.cardTypeIcon)
        cardTypeIcon.setImageResource(R.drawable.ic_dap)
        cardTypeIcon.background = defaultCardTypeIconBackground
        // A fully opaque white tint keeps the icon readable against the area-coloured bar.
        itemView.findViewById<ImageView>(R.id.cardTypeIcon).setColorFilter(Color.argb(255, 255, 255, 255))

        val cardTypeText = itemView.findViewById<TextView>(R.id.cardTypeText)
        // item.number is substituted into the localized pattern; for a swapped-in activity this
        // label is replaced by the new-activity string further down.
        cardTypeText.text = String.format(context.getString(R.string.dap_activity_number), item.number)

        val imageViewCircle = itemView.findViewById<ImageView>(R.id.ivHeaderIconBg)
        val wrappedDrawableCircle = imageViewCircle.drawable
        // SRC_ATOP keeps the circle drawable's shape and replaces its colour with the area colour;
        // the welcome branch re-tints it with the health colour.
        setColorFilter(context, wrappedDrawableCircle, area.resources().color, PorterDuff.Mode.SRC_ATOP)

        val headerIcon = itemView.findViewById<ImageView>(R.id.headerIcon)
        headerIcon.setColorFilter(Color.argb(255, 255, 255, 255))
        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image, so rebinding the same
        // area icon skips decoding the source again.
        Glide.with(context).load(area.resources().icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(
            RequestOptions.centerCropTransform()
        ).into(headerIcon)

        itemView.findViewById<TextView>(R.id.headerTitle).color(context, area.resources().color)
        itemView.findViewById<TextView>(R.id.headerTitle).text = content.name

        // Each branch sets both the reinforce container and the subtitle visibility, so a recycled
        // row never shows both or neither.
        if (content.reinforced)
        {
            itemView.findViewById<TextView>(R.id.headerReinforce).text = getReinforceHtmlText(
                context,
                area.id,
                content.babyName,
                babyGender
            )
            itemView.findViewById<LinearLayout>(R.id.reinforceContainer).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.headerSubtitle).visibility = View.GONE
        }
        else
        {
            itemView.findViewById<TextView>(R.id.headerSubtitle).text =
                String.format(context.getString(R.string.dap_purpose_paramPurpose), content.purpose)
            itemView.findViewById<TextView>(R.id.headerSubtitle).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.reinforceContainer).visibility = View.GONE
        }

        // When thumbnails is null, the safe call passes null to Glide as the model.
        Glide.with(context).load(content.thumbnails?.size3).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(
            RequestOptions.centerCropTransform()
        ).into(itemView.findViewById<ImageView>(R.id.imageUnlockedVideoCover))

        // Only a swapped-in activity (changed = true, original = false) gets the saffron bar, the
        // new-activity label and the change background. This is the same case in which
        // getChangeActivityButtonType returns PREVIOUS.
        if (content.changed && !content.original)
        {
            itemView.findViewById<LinearLayout>(R.id.cardTypeBar)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.cyvafenSaffronMango))
            itemView.findViewById<TextView>(R.id.cardTypeText).setText(R.string.dap_new_activity)
            itemView.findViewById<ImageView>(R.id.cardTypeIcon).setBackgroundResource(R.drawable.dap_change_activity)
        }

        // Emits the whole item, not just its id, so the subscriber has all the share data.
        itemView.findViewById<ImageButton>(R.id.btnShare).setOnClickListener {
            itemShares.onNext(item)
        }

        // Applies the neutral colour as a tint list to the button's background drawable.
        setDrawableTintList(
            itemView.context,
            itemView.findViewById<LinearLayout>(R.id.btnReadDescription).background,
            R.color.cyvafenNeutralGallery
        )

        // The lock icon and the share button are opposites here. The welcome branch below hides
        // the share button again.
        itemView.findViewById<ImageView>(R.id.dapPadLock)
            .showIf(item.content.locked)

        itemView.findViewById<ImageButton>(R.id.btnShare)
            .showIfNot(item.content.locked)

        // Carries vidasUnlocked so the detail screen knows how the activity was unlocked.
        itemView.findViewById<LinearLayout>(R.id.btnReadDescription).setOnClickListener {
            uiEvent.accept(
                ActivityUiEvent.OpenActivityDetailScreen(
                    content.id,
                    content.areaId,
                    item.instanceId,
                    item.content.vidasUnlocked
                )
            )
        }
        // The reload icon, the play layout and the whole card all lead to the same openVideo call.
        itemView.findViewById<ImageView>(R.id.reloadVideoIco).setOnClickListener {
            openVideo(item, uiEvent)
        }

        itemView.findViewById<LinearLayout>(R.id.playVideoLayout).setOnClickListener {
            openVideo(item, uiEvent)
        }

        itemView.setOnClickListener {
            openVideo(item, uiEvent)
        }

        // activityWelcome is a nullable Boolean; comparing with `== true` sends null down the
        // normal branch. Welcome cards use the health area colour and skip the dopamine, comments
        // and action-button setup.
        if (content.activityWelcome == true)
        {
            val welcomeActivityAreaColor = CyvafenArea.HEALTH.resources().color
            itemView.findViewById<TextView>(R.id.headerTitle).color(context, welcomeActivityAreaColor)

            itemView.findViewById<ImageView>(R.id.headerIcon).loadDrawableCenterCrop(R.drawable.ic_dap)

            val wrappedDrawableCircleWelcome = itemView.findViewById<ImageView>(R.id.ivHeaderIconBg).drawable
            setColorFilter(
                context,
                wrappedDrawableCircleWelcome,
                welcomeActivityAreaColor,
                PorterDuff.Mode.SRC_ATOP
            )

            // This overrides the lock-based visibility set above, so a welcome card never shows
            // the share button, whether it is locked or not.
            itemView.findViewById<ImageButton>(R.id.btnShare).visibility = View.GONE

            itemView.findViewById<LinearLayout>(R.id.btnReadDescription).visibility = View.GONE

            itemView.findViewById<LinearLayout>(R.id.btnMarkActivity).visibility = View.GONE

            itemView.findViewById<LinearLayout>(R.id.cardTypeBar).visibility = View.GONE
        }
        else
        {
            // Each bind clears the actions layout and rebuilds the buttons for the current item.
            renderActionButtons(item, dapPageUiEvents)

            setDopamine(item, uiEvent)

            setComments(item, itemCommentsClicks)

            itemView.findViewById<ImageButton>(R.id.btnShare).showIfNot(item.content.locked)

            // These restore views the welcome branch hides, because this holder may last have been
            // bound to a welcome card.
            itemView.findViewById<LinearLayout>(R.id.btnReadDescription).visibility = View.VISIBLE

            itemView.findViewById<LinearLayout>(R.id.btnMarkActivity).visibility = View.VISIBLE

            itemView.findViewById<LinearLayout>(R.id.cardTypeBar).visibility = View.VISIBLE
        }
    }

    /**
     * Fills the reinforce template with the baby name and the area's localized name, applies the
     * gender through TextFormatter, then HTML-encodes the result and appends it after a bold
     * coloured label. Any markup in the formatted text therefore shows as literal characters.
     * Below API 24 (N) the one-argument fromHtml is used, because the flags overload does not
     * exist there.
     */
    private fun getReinforceHtmlText(
        context: Context,
        areaId: Int,
        babyName: String,
        gender: Gender
    ): Spanned
    {
        val htmlTextWithParameters = String.format(
            context.getString(R.string.dap_activity_reinforce_text),
            babyName,
            context.getString(CyvafenArea.fromId(areaId).resources().string)
        )
        // The gender is set before format() is called, so the formatted output is built with it.
        val formatter = TextFormatter.from(context, htmlTextWithParameters)
        formatter.setGender(gender)
        val htmlTextInHtml = formatter.format()

        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            Html.fromHtml(
                "<font size='3' color='#eaa900'><b>${context.getString(
                    R.string.dap_reinforcing_activity
                )}</b></font> ${TextUtils.htmlEncode(htmlTextInHtml)}"
            ) else Html.fromHtml(
            "<font size='3' color='#eaa900'><b>${context.getString(
                R.string.dap_reinforcing_activity
            )}</b></font> ${TextUtils.htmlEncode(
                htmlTextInHtml
            )}", Html.FROM_HTML_MODE_LEGACY
        )

    }

    /**
     * Collects size1 and then size2, skipping nulls, so the list holds zero, one or two URLs. For
     * example, if only size2 is present, the list has one element. The list is copied into an
     * ArrayList for the event.
     */
    private fun openVideo(item: Item, uiEvent: PublishRelay<ActivityUiEvent>)
    {
        val videosUrls: MutableList<String> = mutableListOf()

        item.content.videoUrls?.size1?.let { videosUrls.add(it) }
        item.content.videoUrls?.size2?.let { videosUrls.add(it) }

        uiEvent.accept(
            ActivityUiEvent.OpenVideoScreen(
                instanceId = item.instanceId,
                activityId = item.content.id,
                areaId = item.content.areaId,
                actType = item.type,
                videoUrl = ArrayList(videosUrls),
                number = item.number,
                activityWasUnlockedWithVidas = item.content.vidasUnlocked
            )
        )
    }

    /**
     * Chooses between the play overlay and the completion cover. The cover shows when a milestone
     * with a positive dsResIcon exists or the content is done. For example, a milestone icon of 0
     * with done = false shows the play layout.
     */
    private fun setDopamine(item: Item, uiEvent: PublishRelay<ActivityUiEvent>)
    {
        itemView.findViewById<View>(R.id.dopamineCoverLayout).visibility = View.GONE
        // The listener is cleared first, and only the branch with no milestone and done = false
        // installs a new one. Completed or milestone cards therefore cannot fire a mark event from
        // a listener left over from an earlier bind.
        itemView.findViewById<LinearLayout>(R.id.btnMarkActivity).setOnClickListener(null)

        val milestone = item.milestone
        val showDopamineIfApplies = milestone != null && milestone.data.dsResIcon > 0

        val activityIsCompleted =
            item.content.done

        itemView.findViewById<LinearLayout>(R.id.playVideoLayout).visibility =
            if (showDopamineIfApplies || activityIsCompleted) View.GONE else View.VISIBLE
        itemView.findViewById<View>(R.id.dopamineCoverLayout).visibility =
            if (showDopamineIfApplies || activityIsCompleted) View.VISIBLE else View.GONE

        // The defaults are trophy hidden and icon shown; the milestone branch may swap them.
        itemView.findViewById<ConstraintLayout>(R.id.trophyIconContainer).visibility =
            View.INVISIBLE

        itemView.findViewById<ImageView>(R.id.imageDopamineIcon).visibility = View.VISIBLE

        milestone?.let { _milestone ->
            val milestoneIcon = _milestone.data.dsResIcon
            // The comparison is by drawable resource id. When the milestone uses the trophy
            // drawable, the trophy container takes the ImageView's place, using INVISIBLE so the
            // layout space is kept.
            itemView.findViewById<ConstraintLayout>(R.id.trophyIconContainer).visibility =
                if (R.drawable.personalization_trophy == milestoneIcon) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.imageDopamineIcon).visibility =
                if (R.drawable.personalization_trophy == milestoneIcon) View.INVISIBLE else View.VISIBLE

            // Texts and the checkmark are filled only for positive icon ids, the same condition
            // used for showDopamineIfApplies.
            if (milestoneIcon > 0)
            {
                itemView.findViewById<ImageView>(R.id.imageDopamineIcon)
                    .setImageResource(milestoneIcon)
                itemView.findViewById<TextView>(R.id.dopamineTitle).text =
                    _milestone.data.dsResIconTitle
                itemView.findViewById<TextView>(R.id.dopamineText).text =
                    _milestone.data.dsResIconText

                itemView.findViewById<ImageView>(R.id.checkmarkImage)
                    .setImageResource(R.drawable.dap_checked)
                itemView.findViewById<TextView>(R.id.markActivityText)
                    .setText(R.string.dap_activity_completed)
            }
        } ?: run {
            // The let block ends in an if statement, so it yields Unit, and this run block
            // executes only when milestone is null.
            if (item.content.done)
            {
                itemView.findViewById<ImageView>(R.id.imageDopamineIcon)
                    .setImageResource(R.drawable.dap_ds_generic)
                itemView.findViewById<TextView>(R.id.dopamineTitle)
                    .setText(R.string.dap_activity_completed)
                // Cleared so milestone text from a previous bind does not stay visible.
                itemView.findViewById<TextView>(R.id.dopamineText).text = ""

                itemView.findViewById<ImageView>(R.id.checkmarkImage)
                    .setImageResource(R.drawable.dap_checked)
                itemView.findViewById<TextView>(R.id.markActivityText)
                    .setText(R.string.dap_activity_completed)
            }
            else
            {
                itemView.findViewById<ImageView>(R.id.checkmarkImage)
                    .setImageResource(R.drawable.dap_unchecked)
                itemView.findViewById<TextView>(R.id.markActivityText)
                    .setText(R.string.dap_mark_activity_as_completed)
                // A missing thumbnail is sent as an empty string through orEmpty().
                itemView.findViewById<LinearLayout>(R.id.btnMarkActivity).setOnClickListener {
                    uiEvent.accept(
                            ActivityUiEvent.OnActivityMarkCompleted(
                                    instanceId = item.instanceId,
                                    activityId = item.content.id,
                                    areaId = item.content.areaId,
                                    actType = item.type,
                                    number = item.number,
                                    thumbnail = item.content.thumbnails?.size3.orEmpty(),
                                    activityWasUnlockedWithVidas = item.content.vidasUnlocked
                            )
                    )
                }
            }
        }
    }

    /**
     * Visibility and the adapter both depend on comments.count, not on the size of the comments
     * list. A click anywhere in the preview adapter emits the whole item. Setting the adapter to
     * null when there are no comments drops rows from an earlier bind.
     */
    private fun setComments(item: Item, itemCommentsClicks: PublishSubject<Item>)
    {
        itemView.findViewById<RecyclerView>(R.id.commentsRV).visibility =
            if (item.comments.count > 0) View.VISIBLE else View.GONE
        if (item.comments.count > 0)
        {
            // A new layout manager and adapter are created on every bind that has comments; the
            // adapter gets a mutable copy of the list.
            itemView.findViewById<RecyclerView>(R.id.commentsRV).layoutManager =
                LinearLayoutManager(itemView.context)
            itemView.findViewById<RecyclerView>(R.id.commentsRV).adapter =
                CommentsAdapter(
                    CommentAdapterType.PREVIEW,
                    item.comments.comments.toMutableList()
                ) {
                    itemCommentsClicks.onNext(item)
                }
        }
        else
        {
            itemView.findViewById<RecyclerView>(R.id.commentsRV).adapter =
                null
        }
    }

    /**
     * Clears actionsLayout, then adds buttons in a fixed order: COMMENT, then one of
     * CHANGE_ACTIVITY, PREVIOUS_ACTIVITY or NEW_ACTIVITY, then RATE. Without removeAllViews, a
     * reused holder would stack buttons from every bind. Each button's uiEvents is mapped to a
     * DapPageUiEvent and subscribed straight into the relay. Only the RATE subscription's
     * Disposable is returned.
     */
    private fun renderActionButtons(
        item: Item,
        dapPageUiEvents: PublishRelay<DapPageUiEvent>
    ): Disposable
    {
        val actionsLayout = itemView.findViewById<LinearLayout>(R.id.actionsLayout)
        actionsLayout.removeAllViews()
        ActionButtonComponent(actionsLayout, Action.COMMENT).uiEvents
            .map { DapPageUiEvent.ActivityCommentsBtnPressed(item.content.id) }
            .subscribe(dapPageUiEvents)
        when (getChangeActivityButtonType(item))
        {
            ChangeActivityButtonType.CHANGE ->
                ActionButtonComponent(actionsLayout, Action.CHANGE_ACTIVITY).uiEvents
                    .map {
                        // adapterPosition is read inside map, so it is the holder's position when
                        // the click is emitted, not when the card was bound.
                        DapPageUiEvent.ChangeActivityBtnPressed(
                            item.instanceId,
                            item.content.id,
                            CyvafenArea.fromId(item.content.areaId),
                            adapterPosition
                        )
                    }
                    .subscribe(dapPageUiEvents)
            ChangeActivityButtonType.PREVIOUS ->
                ActionButtonComponent(actionsLayout, Action.PREVIOUS_ACTIVITY).uiEvents
                    .map {
                        DapPageUiEvent.PreviousActivityBtnPressed(
                            item.instanceId,
                            item.content.id,
                            adapterPosition
                        )
                    }
                    .subscribe(dapPageUiEvents)
            ChangeActivityButtonType.NEW ->
                ActionButtonComponent(actionsLayout, Action.NEW_ACTIVITY).uiEvents
                    .map {
                        DapPageUiEvent.NewActivityBtnPressed(
                            item.instanceId,
                            item.content.id,
                            adapterPosition
                        )
                    }
                    .subscribe(dapPageUiEvents)
        }
        return ActionButtonComponent(actionsLayout, Action.RATE)
            .uiEvents
            .map {
                DapPageUiEvent.RateActivityBtnPressed(
                    item.instanceId,
                    item.content.id,
                    item.content.thumbnails?.size3.orEmpty()
                )
            }
            .subscribe(dapPageUiEvents)
    }

    /**
     * The three kinds of swap button; getChangeActivityButtonType picks one per item.
     */
    enum class ChangeActivityButtonType
    {
        CHANGE, PREVIOUS, NEW
    }

    /**
     * Worked cases: changed = false gives CHANGE. Changed = true with original = true gives NEW.
     * Changed = true with original = false gives PREVIOUS.
     */
    private fun getChangeActivityButtonType(item: Item) = if (item.content.changed)
        {
            if (item.content.original)
            {
                ChangeActivityButtonType.NEW
            }
            else
            {
                ChangeActivityButtonType.PREVIOUS
            }
        }
        else
        {
            ChangeActivityButtonType.CHANGE
        }
}
