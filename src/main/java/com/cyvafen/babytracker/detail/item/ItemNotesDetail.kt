/*
 * Builds one list row for a note track: its title, start date and time, an optional note and an
 * optional duration in minutes. bind sets the visibility of each optional group on every call, so
 * the row shows or hides them based only on the current track.
 */
package com.cyvafen.babytracker.detail.item

import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemNoteDetailBinding
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.xwray.groupie.viewbinding.BindableItem

class ItemNotesDetail(
    private val track: TrackResponse,
    private val language: String
): BindableItem<ItemNoteDetailBinding>() {

    override fun bind(viewBinding: ItemNoteDetailBinding, position: Int) {
        val context = viewBinding.root.context

        viewBinding.tvTitle.text = track.checkable.title

        // startedAt is asserted non-null, so a note without a start time throws during bind. The
        // long date pattern comes from a string resource.
        val date = track.checkable.startedAt!!.convertToDate(language = language)
            .formatAppLanguageTo(context.getString(TrackConstants.LARGE_DATE_FORMAT), language = language)

        viewBinding.tvDate.text = date

        // The start time is formatted as H:mm (for example 14:30), then inserted into the
        // START_AT_RES template.
        viewBinding.tvDateValue.text =
            track.checkable.startedAt!!.convertToDate(language = language)
                .formatAppLanguageTo("H:mm", language = language)
                .run { context.getString(START_AT_RES).format(this) }

        // A null note hides the label and the value. A non-null note, even an empty one, shows
        // both.
        track.notes?.let { message ->
            viewBinding.tvNote.visibility = View.VISIBLE
            viewBinding.tvNoteValue.visibility = View.VISIBLE
            viewBinding.tvNoteValue.text = message
        } ?: run {
            viewBinding.tvNote.visibility = View.GONE
            viewBinding.tvNoteValue.visibility = View.GONE
        }

        // A null or zero duration hides the duration views. Only values above 1 use the
        // plural label. 1, and any negative value, use the singular label.
        track.checkable.duration?.takeIf { it != 0 }?.let { number ->
            viewBinding.tvDurationLabel.visibility = View.VISIBLE
            viewBinding.tvDurationValue.visibility = View.VISIBLE

            // Example: 30 is formatted into DURATION_MINS_RES, while 1 or -5 use DURATION_MIN_RES.
            // The Int is passed straight to format.
            viewBinding.tvDurationValue.text = if (number > 1) {
                context.getString(DURATION_MINS_RES).format(number)
            } else {
                context.getString(DURATION_MIN_RES).format(number)
            }
        } ?: run {
            viewBinding.tvDurationLabel.visibility = View.GONE
            viewBinding.tvDurationValue.visibility = View.GONE
        }
    }

    /**
     * Groupie inflates this layout and then binds it through initializeViewBinding.
     */
    override fun getLayout(): Int = R.layout.item_note_detail

    override fun initializeViewBinding(view: View): ItemNoteDetailBinding =
        ItemNoteDetailBinding.bind(view)

    companion object {
        private var DURATION_MIN_RES = R.string.min_label
        private var DURATION_MINS_RES = R.string.min_more_one_label
        private val START_AT_RES = R.string.detail_started_at
    }
}
