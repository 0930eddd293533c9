/*
 * Builds one list row for a growth track and fills in its note, date, time, a title with the
 * baby's name and a line of measurements. bind does the simple fields, then calls getMeasures.
 * getMeasures asks three helpers for height, weight and head circumference. Each helper returns
 * the value in the unit it was first recorded in, paired with that unit's symbol, or null.
 * getMeasures then picks the string resource that matches the values present and parses the result
 * as HTML. language drives date formatting and, only when it is exactly "pt", swaps decimal points
 * for commas.
 */
package com.cyvafen.babytracker.detail.item

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import com.cyvafen.babytracker.R
import com.cyvafen.babytracker.TrackConstants
import com.cyvafen.babytracker.databinding.ItemGrowthDetailBinding
import com.cyvafen.model.common.Gender
import com.cyvafen.model.track.TrackResponse
import com.cyvafen.utilities.convertToDate
import com.cyvafen.utilities.formatAppLanguageTo
import com.cyvafen.utilitiesandroid.TextFormatter
import com.xwray.groupie.viewbinding.BindableItem

class ItemGrowthDetail(
    private val track: TrackResponse,
    private val babyName: String,
    private val babyGender: Gender,
    private val language: String
): BindableItem<ItemGrowthDetailBinding>() {

    override fun bind(viewBinding: ItemGrowthDetailBinding, position: Int) {
        val context = viewBinding.root.context

        // A null note hides both note views. The text is also cleared so a reused view keeps no
        // earlier row's note.
        track.notes?.let { message ->
            viewBinding.tvNote.visibility = View.VISIBLE
            viewBinding.tvNoteValue.visibility = View.VISIBLE
            viewBinding.tvNoteValue.text = message
        } ?: run {
            viewBinding.tvNote.visibility = View.GONE
            viewBinding.tvNoteValue.visibility = View.GONE
            viewBinding.tvNoteValue.text = null
        }

        // measuredAt is asserted non-null, so a growth track without it throws during bind. The
        // date pattern comes from a string resource, so each locale can supply its own.
        val date = track.checkable.measuredAt!!.convertToDate(language = language)
            .formatAppLanguageTo(context.getString(TrackConstants.LARGE_DATE_FORMAT), language = language)

        viewBinding.tvDate.text = date

        // The same timestamp is formatted as hour without a leading zero and two-digit minutes
        // (for example 9:05), then placed into the AT_RES template.
        viewBinding.tvDateValue.text =
            track.checkable.measuredAt!!.convertToDate(language = language)
                .formatAppLanguageTo("H:mm", language = language)
                .run { context.getString(AT_RES).format(this) }

        // The name is put into the title resource first, then TextFormatter applies the baby's
        // gender before display.
        val nameFormat = context.getString(GROWTH_IS, babyName)

        viewBinding.tvTitle.text = TextFormatter.from(context, nameFormat)
            .setGender(babyGender).format()

        viewBinding.tvTitleValue.text = getMeasures(context)
    }

    private fun getMeasures(context: Context): Spanned {
        val heightData = getHeightValue()

        val weightData = getWeightValue()

        val headCircumferenceData = getHeadValue()

        // The helpers only build pairs around non-null numbers, so a null here means that
        // measurement is absent or zero.
        val iHeight = heightData?.first
        val iWeight = weightData?.first
        val iHead = headCircumferenceData?.first

        // These strings are built even when a value is absent, but each branch below uses only the
        // ones whose number is non-null.
        val height = "${replaceDotForCommaInPT(iHeight)} ${heightData?.second}"
        val weight = "${replaceDotForCommaInPT(iWeight)} ${weightData?.second}"
        val head = "${replaceDotForCommaInPT(iHead)} ${headCircumferenceData?.second}"

        // Branches go from most to fewest measurements. Example: height 52.5 "cm" and weight 4.1
        // "kg" with no head value reach the second branch, giving "52.5 cm" and "4.1 kg" (or "52,5
        // cm" for "pt"). With nothing present the text is empty.
        val measures = when {
            iHeight != null && iWeight != null && iHead != null -> {
                context.getString(GROWTH_ALL_RES).format(height, weight, head)
            }
            iHeight != null && iWeight != null ->
                context.getString(GROWTH_H_W_RES).format(height, weight)
            iHeight != null && iHead != null ->
                context.getString(GROWTH_H_HEAD_RES).format(height, head)
            iWeight != null && iHead != null ->
                context.getString(GROWTH_W_HEAD_RES).format(weight, head)
            iHeight != null ->
                context.getString(GROWTH_H_RES).format(height)
            iWeight != null ->
                context.getString(GROWTH_W_RES).format(weight)
            iHead != null ->
                context.getString(GROWTH_HEAD_RES).format(head)
            else -> ""
        }

        // The chosen text is parsed as HTML, so any markup in the resource strings shows as styled
        // text.
        return getFormatInHtml(measures)
    }

    /**
     * The symbol "in", in any letter case, reads the inch field. Any other symbol reads the
     * centimetre field. A missing measurement, symbol or value, or a value of 0.0, returns null.
     * The pair keeps the symbol as stored.
     */
    private fun getHeadValue(): Pair<Double?, String>? {
        var headCircumferenceData: Pair<Double, String>? = null

        track.checkable.let { checkable ->
            checkable.originalHeadCircumferenceMeasurement?.symbol?.let { symbol ->
                when (symbol.lowercase()) {
                    "in" -> {
                        checkable.inHeadCircumference?.takeIf { it != 0.0 }?.let { number ->
                            headCircumferenceData = Pair(number, symbol)
                        }
                    }
                    else -> {
                        checkable.cmHeadCircumference?.takeIf { it != 0.0 }?.let { number ->
                            headCircumferenceData = Pair(number, symbol)
                        }
                    }
                }
            }
        }

        return headCircumferenceData
    }

    /**
     * Same rules as the head helper: "lb" in any case reads the pound field, any other symbol
     * reads the kilogram field, and 0.0 counts as absent.
     */
    private fun getWeightValue(): Pair<Double?, String>? {
        var weightData: Pair<Double, String>? = null

        track.checkable.let { checkable ->
            checkable.originalWeightMeasurement?.symbol?.let { symbol ->
                when (symbol.lowercase()) {
                    "lb" -> //Libras
                        checkable.lbWeight?.takeIf { it != 0.0 }?.let { number ->
                            weightData = Pair(number, symbol)
                        }
                    else -> checkable.kgWeight?.takeIf { it != 0.0 }?.let { number ->
                        weightData = Pair(number, symbol)
                    }
                }
            }
        }

        return weightData
    }

    /**
     * Mirrors the head helper: "in" picks the inch height, anything else the centimetre height,
     * and 0.0 or null gives no pair.
     */
    private fun getHeightValue(): Pair<Double?, String>? {
        var heightData: Pair<Double, String>? = null

        track.checkable.let { checkable ->
            checkable.originalHeightMeasurement?.symbol?.let { symbol ->
                when (symbol.lowercase()) {
                    "in" -> {
                        checkable.inHeight?.takeIf { it != 0.0 }?.let { number ->
                            heightData = Pair(number, symbol)
                        }
                    }
                    else -> {
                        checkable.cmHeight?.takeIf { it != 0.0 }?.let { number ->
                            heightData = Pair(number, symbol)
                        }
                    }
                }
            }
        }

        return heightData
    }

    /**
     * Uses Double.toString, so 52.5 becomes "52,5" only for language "pt". A null number gives the
     * text "null".
     */
    private fun replaceDotForCommaInPT(number: Double?): String {
        return if (language == "pt") {
            number.toString().replace(".", ",")
        } else {
            number.toString()
        }
    }

    override fun getLayout(): Int = R.layout.item_growth_detail

    override fun initializeViewBinding(view: View): ItemGrowthDetailBinding =
        ItemGrowthDetailBinding.bind(view)

    /**
     * FROM_HTML_MODE_COMPACT is used from API 24, where the one-argument overload is deprecated.
     * Older versions fall back to that overload.
     */
    private fun getFormatInHtml(text: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(text)
    }

    companion object {
        private val GROWTH_IS = R.string.detail_growth_is
        private val AT_RES = R.string.detail_at

        /**
         * Each combination id below receives as many format arguments as the measurements its
         * branch passes: three, two or one.
         */
        private val GROWTH_ALL_RES = R.string.detail_growth_h_w_h
        private val GROWTH_H_W_RES = R.string.detail_growth_h_w
        private val GROWTH_H_HEAD_RES = R.string.detail_growth_h_head
        private val GROWTH_W_HEAD_RES = R.string.detail_growth_w_head
        private val GROWTH_H_RES = R.string.detail_growth_h
        private val GROWTH_W_RES = R.string.detail_growth_w
        private val GROWTH_HEAD_RES = R.string.detail_growth_head
    }
}
