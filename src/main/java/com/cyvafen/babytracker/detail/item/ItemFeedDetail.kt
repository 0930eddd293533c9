/*
 * Turns one feeding record into a detail row through Groupie's view-binding item. bind first hides
 * the note and duration views, shows them again only when there is data for them, and writes the
 * start date and time. It then branches on the feedable type: "breastfeed" goes to the breastfed
 * path, and anything else, including a missing feedable, goes to the bottle path. Each path
 * enqueues a Coil load of a category drawable into the icon and fills the title views from
 * formatted string resources. The language code drives both date formatting and, for "pt", the
 * comma decimal separator in bottle amounts.
 */
package com.cyvafen.babytracker.detail.item

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemFeedDetailBinding
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Holds one track, the baby name inserted into the title strings, and a language code passed to
 * the date helpers and the decimal handling.
 */
class ItemFeedDetail (
    private val track: TrackResponse,
    private val babyName: String ,
    private val language: String
) : BindableItem<ItemFeedDetailBinding>() {

    companion object {
        private val BREAST_FOR_RES = R.string.detail_was_breastfed_from
        private val BOTTLE_RES = R.string.detail_bottle_of
        private val BREAST_LEFT_RES = R.string.detail_breastfed_left_side
        private val BREAST_RIGHT_RES = R.string.detail_breastfed_right_side
        private val BREAST_BOTH_RES = R.string.detail_breastfed_both_side
        private val BOTTLE_MILK_RES = R.string.detail_bottle_of_milk
        private val FORMULA_RES = R.string.detail_bottle_of_formula
        private val OTHER_RES = R.string.detail_bottle_of_other
        private val START_AT_RES = R.string.detail_started_at
        private val IMG_BREASTFED_RES = R.drawable.ic_breastfeed_category
        private val IMG_BOTTLE_FEED_RES =R.drawable.ic_bottlefeed_category
        private var DURATION_MIN_RES =
            com.cyvafen.babytracker.R.string.min_label
        private var DURATION_MINS_RES =
            com.cyvafen.babytracker.R.string.min_more_one_label
    }

    override fun bind(viewBinding: ItemFeedDetailBinding, position: Int) {
        val context = viewBinding.root.context
        // Views are hidden on every bind because Groupie reuses bound views, so a row last bound
        // to a track with notes would otherwise keep showing them when notes is null.
        viewBinding.tvNote.visibility = View.GONE
        viewBinding.tvNoteValue.visibility = View.GONE
        track.notes?.run {
            viewBinding.tvNote.visibility = View.VISIBLE
            viewBinding.tvNoteValue.visibility = View.VISIBLE
            viewBinding.tvNoteValue.text = this
        }

        // startedAt is force-unwrapped, so a track with no start time throws here. The date and
        // the time come from separate convertToDate calls on the same value, each formatted with
        // its own pattern.
        viewBinding.tvDate.text = convertToDate(track.checkable.startedAt!!, language = language)
            .formatAppLanguageTo(context.getString(TrackConstants.LARGE_DATE_FORMAT), language = language)
        viewBinding.tvDateValue.text = String.format(
            context.getString(START_AT_RES),
            convertToDate(track.checkable.startedAt!!, language = language)
                .formatAppLanguageTo( "H:mm", language = language)
        )

        // These are reset for the same reuse reason; only the breastfed path can make them visible
        // again.
        viewBinding.tvDurationLabel.visibility = View.GONE
        viewBinding.tvDurationValue.visibility = View.GONE
        // The comparison is exact and case-sensitive, so any other value or a null feedable takes
        // the bottle path.
        if(track.checkable.feedable?.type == "breastfeed" )
                loadBreastfedUi(viewBinding)
        else loadBottleFeedUi(viewBinding)
    }

    override fun getLayout(): Int = R.layout.item_feed_detail

    override fun initializeViewBinding(view: View): ItemFeedDetailBinding =
        ItemFeedDetailBinding.bind(view)

    private fun loadBottleFeedUi(binding: ItemFeedDetailBinding) {
        val context = binding.root.context
        val ivBabyCategory = binding.ivBabyCategory
        // The drawable resource id is the request data; Coil loads it asynchronously into the icon
        // view.
        Coil.imageLoader(ivBabyCategory.context).enqueue(
            ImageRequest.Builder(ivBabyCategory.context)
                .data(IMG_BOTTLE_FEED_RES)
                .target(ivBabyCategory)
                .build()
        )
        binding.tvTitle.text = getBottleMeasure(context)
        binding.tvTitleValue.text = getBottleTypes(context)
    }

    private fun loadBreastfedUi(binding: ItemFeedDetailBinding) {
        val context = binding.root.context
        val ivBabyCategory = binding.ivBabyCategory
        Coil.imageLoader(ivBabyCategory.context).enqueue(
            ImageRequest.Builder(ivBabyCategory.context)
                .data(IMG_BREASTFED_RES)
                .target(ivBabyCategory)
                .build()
        )
        // The title uses the baby name as the format argument.
        binding.tvTitle.text = String.format(context.getString(BREAST_FOR_RES), babyName)
        binding.tvTitleValue.text = getBreastfedSide(context)
        val duration = track.checkable.feedable?.duration
        duration?.run {
            // A duration of zero leaves the views hidden. Otherwise 1 picks the singular label and
            // 5 picks the plural label, and both receive the raw number.
            if (toInt() != 0) {
                binding.tvDurationLabel.visibility = View.VISIBLE
                binding.tvDurationValue.visibility = View.VISIBLE
                binding.tvDurationValue.text =
                    if (this.toInt() > 1) String.format(
                        context.getString(
                            DURATION_MINS_RES
                        ), this
                    ) else String.format(
                            context.getString(
                                DURATION_MIN_RES
                            ), this
                        )
            }
        }
    }

    private fun getBreastfedSide(context: Context): String {
        var result = ""
        val feedable = track.checkable.feedable
        feedable?.let {
            result =
                when {
                    // The both-sides text takes priority. If only the left flag is true the left
                    // text is chosen, and with neither flag the side text is empty.
                    it.leftBreastfed == true && it.rightBreastfed == true -> context.getString(
                        BREAST_BOTH_RES
                    )
                    it.rightBreastfed == true -> context.getString(BREAST_RIGHT_RES)
                    it.leftBreastfed == true -> context.getString(BREAST_LEFT_RES)
                    else -> ""
                }
            // A null duration counts as 0, so no suffix is added. With only the left side and
            // duration 12 the result is the left-side text followed by ": 12m".
            if ((it.duration ?: 0) > 0) {
                result = "$result: ${it.duration}m"
            }
        }
        return result
    }

    private fun getBottleTypes(context: Context): String {
        val feedable = track.checkable.feedable
        var typesAux = ""
        feedable?.run {
            val builder = StringBuilder()
            // Names are lowercased before matching, so "Formula" and "formula" behave the same. An
            // unrecognised name adds no text but still gets a separator.
            bottlefeedTypes?.forEachIndexed { index, bottleFeedType ->
                when(bottleFeedType.name.lowercase()) {
                    "breastmilk" -> builder.append(context.getString(BOTTLE_MILK_RES))
                    "formula" -> builder.append(context.getString(FORMULA_RES))
                    "other" ->  builder.append(context.getString(OTHER_RES))
                }
                // Tab-bar-tab is appended after every entry except the last, so formula then
                // breastmilk gives the formula text, the separator, and then the milk text.
                if(bottlefeedTypes == null || index != bottlefeedTypes!!.lastIndex) builder.append(
                    "\t|\t"
                )
            }
            typesAux = builder.toString()
        }
        return typesAux
    }

    private fun getBottleMeasure(context: Context): Spanned {
        // Without a feedable the title is empty.
        val feedable = track.checkable.feedable ?: return SpannableString("")
        val result =
            if ("oz" == feedable.originalMeasurement?.symbol) {
                String.format(
                    context.getString(BOTTLE_RES),
                    babyName,
                    replaceDotForCommaInPT(feedable.ozAmount),
                    "oz"
                )
            } else {
                String.format(
                    context.getString(BOTTLE_RES),
                    babyName,
                    replaceDotForCommaInPT(feedable.mlAmount),
                    "ml"
                )
            }
        // The formatted string is parsed as HTML, so any markup in the resource text renders as
        // styling in the title.
        return getFormatInHtml(result)
    }

    private fun getFormatInHtml(text: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
        }

    // Portuguese uses a comma as the decimal separator
    private fun replaceDotForCommaInPT(amount: Double?): String =
        if (language == "pt") amount.toString().replace(".", ",") else amount.toString()
}
