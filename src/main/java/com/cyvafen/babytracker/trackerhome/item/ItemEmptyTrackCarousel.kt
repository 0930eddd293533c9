/*
 * Renders an empty carousel card for one tracking type that invites the user to add a first entry.
 * bind colours the card and the add button with the type's colour. It then lays out the title and
 * metric rows for that type with placeholder values. Last, it subscribes to root clicks, so each
 * click sends LaunchAddNewTrack with the card's typeId to uiActionListener. The click subscription
 * lives in a CompositeDisposable shared with the owner, and clickDisposable keeps a handle to it
 * so that each rebind and each unbind removes the earlier one first.
 */
package com.cyvafen.babytracker.trackerhome.item

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.databinding.ItemListNewTrackCardBinding
import com.cyvafen.babytracker.trackerhome.TrackHomeUiAction
import com.cyvafen.utilitiesandroid.R.color
import com.cyvafen.utilitiesandroid.babytracker.BabyTrackOption
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemEmptyTrackCarousel(
    private val typeId: Int,
    private val uiActionListener: (TrackHomeUiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemListNewTrackCardBinding>() {

    /**
     * Handle to the subscription made by the latest bind; it is null before the first bind and
     * after unbind.
     */
    private var clickDisposable: Disposable? = null

    companion object {
        private val EMPTY_VALUE = R.string.track_home_empty_value
        private val LAST_TIME_RES = R.string.track_home_last_time_label
        private val WAKE_WINDOW = R.string.track_home_wake_window
        private val LAST_FEED_RES = R.string.track_home_last_feed_label
        private val LAST_SLEPT_FOR_RES = R.string.track_home_slept_for_label
        private val HEIGHT_RES = R.string.height_label
        private val WEIGHT_RES = R.string.weight_label
        private val HEAD_RES = R.string.head_circumference_label
        private val DEFAULT_COLOR = color.newCyvafenBlue
        private val SLEEP_TITLE_RES = R.string.sleep_title
        private val FEED_TITLE_RES = R.string.feed_title
        private val GROWTH_TITLE_RES = R.string.growth_title
        private val NOTE_EMPTY_TITLE_RES = R.string.notes_empty_title
    }

    override fun bind(viewBinding: ItemListNewTrackCardBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.run {
            // getCardColorById resolves the colour again on each call, so the card background and
            // the button icon tint get the same value.
            cardLastCheck.setCardBackgroundColor(getCardColorById(context))
            btnAddTrack.iconTint = ColorStateList.valueOf(getCardColorById(context))

            validateDesignByType(context, typeId, viewBinding = this)

            // Each bind adds one subscription to the shared disposables. It stays alive until
            // the item is unbound or rebound, or the owner clears the CompositeDisposable.
            clickDisposable?.let { disposables.remove(it) }
            // CompositeDisposable.remove above also disposes the old subscription, so a rebind
            // leaves one live click handler rather than two. addTo returns the new Disposable,
            // which is stored here so the next bind or unbind can remove it.
            clickDisposable = root.click()
                .subscribe { uiActionListener(TrackHomeUiAction.LaunchAddNewTrack(typeId)) }
                .addTo(disposables)
        }
    }

    /**
     * Drops this card's click subscription before the view is handed back. With clickDisposable
     * set to null, a second unbind removes nothing.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemListNewTrackCardBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun validateDesignByType(
        context: Context,
        typeId: Int,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        // Rows reset to the shared layout first; an unmatched typeId then changes no text, so
        // the texts keep whatever they already show; the colour still falls back to DEFAULT_COLOR.
        viewBinding.run {
            // Views are recycled between types: a Note card leaves row 1 INVISIBLE and a Growth
            // card leaves rows 3 and 4 VISIBLE. Without this reset, those states would carry over
            // to the next card bound to the same view.
            tvMetricLabel1.visibility = View.VISIBLE
            tvMetricValue1.visibility = View.VISIBLE
            tvMetricLabel3.visibility = View.GONE
            tvMetricValue3.visibility = View.GONE
            tvMetricLabel4.visibility = View.GONE
            tvMetricValue4.visibility = View.GONE
        }
        when {
            // Compares against each option's typeId in turn. The first match sets the texts and,
            // for Growth and Note, extra visibility.
            typeId == BabyTrackOption.Feed.typeId -> loadFeedUi(context, viewBinding)
            typeId == BabyTrackOption.Sleep.typeId -> loadSleepUi(context, viewBinding)
            typeId == BabyTrackOption.Growth.typeId -> loadGrowthUi(context, viewBinding)
            typeId == BabyTrackOption.Note.typeId -> loadNoteUi(context, viewBinding)
        }
    }

    private fun loadFeedUi(
        context: Context,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        viewBinding.run {
            // Feed uses rows 1 and 2 only, with the last time and last feed labels, each showing
            // the EMPTY_VALUE string.
            tvTitle.text = context.getString(FEED_TITLE_RES)
            tvMetricLabel1.text = context.getString(LAST_TIME_RES)
            tvMetricLabel2.text = context.getString(LAST_FEED_RES)
            tvMetricValue1.text = context.getString(EMPTY_VALUE)
            tvMetricValue2.text = context.getString(EMPTY_VALUE)
        }
    }

    private fun loadSleepUi(
        context: Context,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        viewBinding.run {
            // Sleep fills the same two rows with the wake window and slept-for labels.
            tvTitle.text = context.getString(SLEEP_TITLE_RES)
            tvMetricLabel1.text = context.getString(WAKE_WINDOW)
            tvMetricLabel2.text = context.getString(LAST_SLEPT_FOR_RES)
            tvMetricValue1.text = context.getString(EMPTY_VALUE)
            tvMetricValue2.text = context.getString(EMPTY_VALUE)
        }
    }

    private fun loadGrowthUi(
        context: Context,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        viewBinding.run {
            tvTitle.text = context.getString(GROWTH_TITLE_RES)
            // Growth is the only type that shows rows 3 and 4. That gives four metrics, last time,
            // weight, height and head circumference, all with EMPTY_VALUE.
            tvMetricLabel3.visibility = View.VISIBLE
            tvMetricValue3.visibility = View.VISIBLE
            tvMetricLabel4.visibility = View.VISIBLE
            tvMetricValue4.visibility = View.VISIBLE

            tvMetricLabel1.text = context.getString(LAST_TIME_RES)
            tvMetricValue1.text = context.getString(EMPTY_VALUE)
            tvMetricLabel2.text = context.getString(WEIGHT_RES)
            tvMetricValue2.text = context.getString(EMPTY_VALUE)
            tvMetricLabel3.text = context.getString(HEIGHT_RES)
            tvMetricValue3.text = context.getString(EMPTY_VALUE)
            tvMetricLabel4.text = context.getString(HEAD_RES)
            tvMetricValue4.text = context.getString(EMPTY_VALUE)
        }
    }

    private fun loadNoteUi(
        context: Context,
        viewBinding: ItemListNewTrackCardBinding
    ) {
        viewBinding.run {
            tvTitle.text = context.getString(NOTE_EMPTY_TITLE_RES)
            // INVISIBLE, unlike GONE, hides row 1 but keeps its space in the layout. Row 2 then
            // carries the last time label.
            tvMetricLabel1.visibility = View.INVISIBLE
            tvMetricValue1.visibility = View.INVISIBLE
            tvMetricLabel2.text = context.getString(LAST_TIME_RES)
            tvMetricValue2.text = context.getString(EMPTY_VALUE)
        }
    }

    private fun getCardColorById(context: Context): Int {
        // Same mapping as the placeholder item. For example, the Growth typeId picks
        // BabyTrackOption.Growth.color; if that is null, or if typeId matches no option, the elvis
        // or else yields DEFAULT_COLOR. ContextCompat.getColor then turns the resource id into a
        // colour int.
        val colorResId = when (typeId) {
            BabyTrackOption.Sleep.typeId -> BabyTrackOption.Sleep.color
            BabyTrackOption.Feed.typeId -> BabyTrackOption.Feed.color
            BabyTrackOption.Growth.typeId -> BabyTrackOption.Growth.color
            BabyTrackOption.Note.typeId -> BabyTrackOption.Note.color
            else -> DEFAULT_COLOR
        } ?: DEFAULT_COLOR

        return ContextCompat.getColor(context, colorResId)
    }

    override fun getLayout(): Int = R.layout.item_list_new_track_card

    override fun initializeViewBinding(view: View): ItemListNewTrackCardBinding =
        ItemListNewTrackCardBinding.bind(view)
}
