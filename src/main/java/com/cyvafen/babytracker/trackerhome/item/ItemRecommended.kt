/*
 * Binds one recommended track into a Groupie card. It colors the card and the action button from
 * the category's hex color, fills the title and coach lines from format strings, and loads the
 * creator's image or logo with Coil. A tap on the card or on the button runs validateLink, which
 * turns the track's link settings and the user's premium tier into a TrackHomeUiAction for the
 * listener. Click subscriptions go into a CompositeDisposable passed in from outside and are
 * tracked in clickDisposables, so bind and unbind can remove exactly this item's pair.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemListRecommendedBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.app.removeFormatCharactersAndTrim
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemRecommended(
    private val track: TrackResponse,
    private val userExperienceHelper: UserExperienceHelper,
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ItemListRecommendedBinding>() {

    /**
     * Holds the two subscriptions from the latest bind; CompositeDisposable.remove also disposes
     * each one, so stale clicks stop firing.
     */
    private var clickDisposables: List<Disposable> = emptyList()

    /**
     * The track id gives a stable row id that Groupie uses to match this row across list updates;
     * isSameAs compares the whole track with equals.
     */
    override fun getId(): Long = track.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean = other is ItemRecommended && other.track == track

    override fun bind(viewBinding: ItemListRecommendedBinding, position: Int) {
        // The category color is applied only when both the category type and its color are
        // non-null; otherwise the card and button text keep whatever colors they already have.
        viewBinding.root.context.let { context ->
            track.checkable.categoryType?.let { type ->
                type.color?.let { color ->
                    viewBinding.cardRecommendedCoach.setCardBackgroundColor(
                        getColor(
                            color
                        )
                    )
                    viewBinding.btnRecommendedAction.setTextColor(getColor(color))
                }
            }
            viewBinding.tvRecommendedTitle.text = String.format(
                context.getString(SCHEDULE_RES),
                track.checkable.name.toString()
            )
            viewBinding.tvRecommendedSubtitle.text = String.format(
                context.getString(COACH_RES),
                track.checkable.creatorName.toString()
            )
            val states = getColorStateList(context, WHITE_COLOR)
            viewBinding.btnRecommendedAction.backgroundTintList = states
            viewBinding.validateIconImage()
            // Each bind replaces this item's two click subscriptions in the shared disposables;
            // unbind releases them, or clearing that CompositeDisposable does.
            clickDisposables.forEach { disposables.remove(it) }
            clickDisposables = listOf(
                viewBinding.root.click().subscribe { validateLink() }.addTo(disposables),
                viewBinding.btnRecommendedAction.click().subscribe { validateLink() }.addTo(disposables)
            )
        }
    }

    /**
     * The subscriptions are removed before super.unbind, so a recycled view no longer calls back
     * into this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemListRecommendedBinding>) {
        clickDisposables.forEach { disposables.remove(it) }
        clickDisposables = emptyList()
        super.unbind(viewHolder)
    }

    private fun ItemListRecommendedBinding.validateIconImage() {
        // A non-empty creatorImage is loaded first; otherwise creatorLogo is loaded if present,
        // and with neither no request is enqueued. Coil loads asynchronously into
        // ivRecommendedCoach.
        if (track.checkable.creatorImage != null && track.checkable.creatorImage?.isNotEmpty() == true) {
            Coil.imageLoader(ivRecommendedCoach.context).enqueue(
                ImageRequest.Builder(ivRecommendedCoach.context)
                    .data(track.checkable.creatorImage)
                    .target(ivRecommendedCoach)
                    .build()
            )
        } else {
            track.checkable.creatorLogo?.let { logo ->
                Coil.imageLoader(ivRecommendedCoach.context).enqueue(
                    ImageRequest.Builder(ivRecommendedCoach.context)
                        .data(logo)
                        .target(ivRecommendedCoach)
                        .build()
                )
            }
        }
    }

    private fun validateLink() {
        // Tracks without a category type report Note's type id.
        val categoryId = track.checkable.categoryType?.id ?: BabyTrackOption.Note.typeId
        if (track.checkable.activePodiaLink == true) {
            // Tiers are checked in order, so a user flagged as both learn and play premium gets
            // learnUrl; all other users get programBtnApplyLink.
            val link = when {
                userExperienceHelper.isLearnPremiumUser -> track.checkable.learnUrl.toString()
                userExperienceHelper.isPlayPremiumUser -> track.checkable.playUrl.toString()
                else -> if (userExperienceHelper.isPremiumUser) {
                    track.checkable.programBtnApplyLink
                } else {
                    track.checkable.programBtnApplyLink.toString()
                }
            }
            // The chosen link is cleaned with removeFormatCharactersAndTrim, and a null link is
            // passed on as null.
            uiActionListener.invoke(
                TrackHomeUiAction.LaunchPodiaLink(
                    categoryId,
                    link?.removeFormatCharactersAndTrim()
                )
            )
        } else {
            // Without an active link the track opens its coach detail, but only when programId is
            // non-null; otherwise the tap does nothing.
            track.checkable.programId?.let { programId ->
                uiActionListener.invoke(
                    TrackHomeUiAction.LaunchCoachDetail(
                        categoryId,
                        programId.toInt()
                    )
                )
            }
        }
    }

    private fun getColorStateList(context: Context, colorRes: Int) = ColorStateList.valueOf(getColorState(context, colorRes))

    private fun getColorState(context: Context, colorRes: Int) = ContextCompat.getColor(context, colorRes)

    /**
     * Accepts colors with or without a leading '#', so 'FF8800' becomes '#FF8800';
     * Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    private fun getColor(color: String) = Color.parseColor(
        if (!color.startsWith("#")) "#$color" else color
    )

    override fun getLayout(): Int = R.layout.item_list_recommended

    override fun initializeViewBinding(view: View): ItemListRecommendedBinding = ItemListRecommendedBinding.bind(view)

    companion object {
        private val WHITE_COLOR = com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
        private val SCHEDULE_RES = R.string.recommended_session_title
        private val COACH_RES = R.string.recommended_session_coach
    }
}
