/*
 * Binds one card in a RecyclerView for an activity item that is shown as locked, filling its
 * header, cover image and two action buttons from the item, its area and the baby's gender.
 * `bindData` is called for each bind and resets every view it touches, so a recycled card does not
 * keep state from an earlier item. The unlock-all button and the second action button forward user
 * taps as events into the relays and the subject passed in by the caller. `getReinforceHtmlText`
 * builds the styled text shown only for reinforced activities.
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
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.ActivityUiEvent
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.setColorFilter
import com.cyvafen.utilitiesandroid.setDrawableTintList
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.resources
import io.reactivex.rxjava3.subjects.PublishSubject

internal class LockedActivityHolder(
        view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Sets every view on the card for this item and wires the click listeners. It returns the
     * second action view so the caller can work with it further.
     */
    fun bindData(
            item: Item,
            area: CyvafenArea,
            itemShares: PublishSubject<Item>,
            uiEvent: PublishRelay<ActivityUiEvent>,
            adMobUnlockActivityClicks: PublishRelay<Item>,
            activityUnlockPrice: String,
            babyGender: Gender
    ): View {
        val context = itemView.context
        val content = item.content

        // The bar colour, icon and label set here are the defaults. The block for changed
        // activities further down overwrites them, so these lines must run first.
        itemView.findViewById<LinearLayout>(R.id.cardTypeBar).setBackgroundColor(context, area.resources().color)
        itemView.findViewById<ImageView>(R.id.cardTypeIcon).setImageResource(R.drawable.ic_dap)
        // Clears any badge background left from an earlier bind. The changed-activity branch sets
        // one, but nothing else removes it when the card is reused.
        itemView.findViewById<ImageView>(R.id.cardTypeIcon).setBackgroundResource(0)
        itemView.findViewById<ImageView>(R.id.cardTypeIcon).setColorFilter(Color.argb(255, 255, 255, 255))
        itemView.findViewById<TextView>(R.id.cardTypeText).text = context.getString(R.string.dap_activity_number).format(item.number)

        // Tints the header icon background drawable with the area colour, so the white-filtered
        // area icon sits on a circle of that colour.
        setColorFilter(context, itemView.findViewById<ImageView>(R.id.ivHeaderIconBg).drawable, area.resources().color, PorterDuff.Mode.SRC_ATOP)
        itemView.findViewById<ImageView>(R.id.headerIcon).setColorFilter(Color.argb(255, 255, 255, 255))
        Glide.with(context)
                .load(area.resources().icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.headerIcon))
        itemView.findViewById<TextView>(R.id.headerTitle).color(context, area.resources().color)

        itemView.findViewById<TextView>(R.id.headerTitle).text = content.name
        // The reinforce block and the purpose subtitle take turns being visible. Both branches set
        // both visibilities, so a reused card never shows the two together or neither.
        if (content.reinforced) {
            itemView.findViewById<TextView>(R.id.headerReinforce).text = getReinforceHtmlText(
                    context,
                    area.id,
                    content.babyName,
                    babyGender
            )
            itemView.findViewById<LinearLayout>(R.id.reinforceContainer).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.headerSubtitle).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.headerSubtitle).text = context.getString(R.string.dap_purpose_paramPurpose)
                    .format(content.purpose)
            itemView.findViewById<TextView>(R.id.headerSubtitle).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.reinforceContainer).visibility = View.GONE
        }

        // `thumbnails` may be null. In that case the request is made with a null model, and the
        // result depends on Glide's handling of a null load.
        Glide.with(context)
                .load(content.thumbnails?.size3)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.imageLockedVideoCover))

        // A changed activity that is not the original gets the saffron bar, a "new activity" label
        // and a badge background, replacing the area-coloured defaults set above.
        if (content.changed && !content.original) {
            itemView.findViewById<LinearLayout>(R.id.cardTypeBar).setBackgroundColor(ContextCompat.getColor(context, R.color.cyvafenSaffronMango))
            itemView.findViewById<TextView>(R.id.cardTypeText).setText(R.string.dap_new_activity)
            itemView.findViewById<ImageView>(R.id.cardTypeIcon).setBackgroundResource(R.drawable.dap_change_activity)
        }

        itemView.findViewById<ImageButton>(R.id.btnShare).visibility = View.GONE

        // `btnActionDefault` is looked up inside each action container because both containers
        // include a button with the same id.
        itemView.findViewById<View>(R.id.actionUnlockAll).findViewById<Button>(R.id.btnActionDefault).setText(R.string.dap_unlock_all_my_activities)
        itemView.findViewById<View>(R.id.actionUnlockAll).findViewById<Button>(R.id.btnActionDefault).setOnClickListener {
            uiEvent.accept(ActivityUiEvent.ToBePremiumScreen(Source.DAP_ACTIVITY))
        }
        // The "or" separator and the second action are shown or hidden on the same `shareable`
        // flag, so the separator appears only when there is a second choice.
        itemView.findViewById<TextView>(R.id.tvOr).visibility = if (content.shareable) View.VISIBLE else View.GONE

        val actionUnlockBought = itemView.findViewById<View>(R.id.actionUnlockBought)
        actionUnlockBought.visibility = if (content.shareable) View.VISIBLE else View.GONE
        actionUnlockBought.findViewById<Button>(R.id.btnActionDefault).text =
                if (content.shareable)
                    context.getString(R.string.dap_watch_ad_to_unlock)
                else
                    context.getString(R.string.dap_unlock_for_pMoney, activityUnlockPrice)

        // The button background tint follows the same flag: the main colour when shareable, silver
        // otherwise.
        val tintColor = if (content.shareable) R.color.cyvafenMain else R.color.deprecatedSilver
        val background = actionUnlockBought.findViewById<Button>(R.id.btnActionDefault).background
        setDrawableTintList(context, background, tintColor)
        // The listener does nothing unless the item is shareable. It then reads `locked` at tap
        // time to pick which stream receives the item.
        actionUnlockBought.findViewById<Button>(R.id.btnActionDefault).setOnClickListener {
            // Locked activities are unlocked by watching an ad; unlocked ones are shared
            if (content.shareable) {
                if (content.locked) {
                    adMobUnlockActivityClicks.accept(item)
                } else {
                    itemShares.onNext(item)
                }
            }
        }
        return actionUnlockBought
    }


    /**
     * Fills the reinforce template with the baby name and the area's display name, then lets
     * `TextFormatter` adjust the wording for the baby's gender. The result is HTML-escaped, so
     * characters such as < or & in the name appear as text rather than markup. It is then prefixed
     * with a bold, coloured "reinforcing activity" label.
     */
    private fun getReinforceHtmlText(
            context: Context,
            areaId: Int,
            babyName: String,
            babyGender: Gender
    ): Spanned {
        // The area is looked up again by id through `CyvafenArea.fromId` to get its name string
        // resource.
        val text = context.getString(R.string.dap_activity_reinforce_text).format(
                babyName,
                context.getString(CyvafenArea.fromId(areaId).resources().string)
        )
        val finalText = TextFormatter.from(context, text).apply {
            setGender(babyGender)
        }.format()
        // The two-argument `Html.fromHtml` with a mode flag exists only from API 24 (N). Older
        // devices use the single-argument form, and both paths are given the same markup.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Html.fromHtml(
                    "<font size='3' color='#eaa900'><b>"
                            + context.getString(R.string.dap_reinforcing_activity)
                            + "</b></font> " + TextUtils.htmlEncode(finalText)
            )
        } else {
            Html.fromHtml(
                    "<font size='3' color='#eaa900'><b>"
                            + context.getString(R.string.dap_reinforcing_activity)
                            + "</b></font> " + TextUtils.htmlEncode(finalText),
                    Html.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
