/*
 * A two-sided toggle control that inflates a layout holding a left and a right TextView, colors
 * them from XML attributes and gives each a ripple background. Callers then drive it through
 * onDividerClick, which rebuilds both backgrounds from one shared drawable resource in opposite
 * app colors and adds a gray ripple on top. The setters and the two getters let other code restyle
 * the TextViews directly.
 */
package com.cyvafen.progress.overview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cyvafen.progress.R
import com.cyvafen.utilitiesandroid.R as UtilitiesR

class OverviewDividerComponent(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init after inflation; the lookups depend on the inflate call having attached the
     * layout's children to this view.
     */
    private var llDivider: LinearLayout
    private var tvLeftSideDividerText: TextView
    private var tvRightSideDividerText: TextView

    private var leftTextColor: Int
    private var rightTextColor: Int
    private var leftTextBackgroundColor: Int
    private var rightTextBackgroundColor: Int
    private var rippleColor: Int

    init {
        // Using this as the root attaches the inflated children directly to this ConstraintLayout,
        // so the findViewById calls below can find the TextViews.
        LayoutInflater.from(context).inflate(R.layout.item_progress_overview_divider_buttons, this)

        // Reads the custom attributes from the XML tag with no default style; any unset attribute
        // falls back to the default passed to its getColor call (black text, blue background,
        // transparent ripple).
        val attributesArray =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.item_progress_overview_divider, 0, 0
            )

        // Makes the component itself take touch and focus, apart from the two TextViews.
        isClickable = true
        isFocusable = true
        llDivider = findViewById(R.id.llDivider)
        tvLeftSideDividerText = findViewById(R.id.tvLeftText)
        tvRightSideDividerText = findViewById(R.id.tvRightText)

        leftTextColor = attributesArray.getColor(
            R.styleable.item_progress_overview_divider_textColor_left, Color.BLACK
        )

        leftTextBackgroundColor = attributesArray.getColor(
            R.styleable.item_progress_overview_divider_textBackgroundColor_left, Color.BLUE
        )

        rightTextColor = attributesArray.getColor(
            R.styleable.item_progress_overview_divider_textColor_right, Color.BLACK
        )

        rightTextBackgroundColor = attributesArray.getColor(
            R.styleable.item_progress_overview_divider_textBackgroundColor_right, Color.BLUE
        )

        rippleColor = attributesArray.getColor(
            R.styleable.item_progress_overview_divider_ripple_color, Color.TRANSPARENT
        )

        setColorLeftDividerText(leftTextColor)
        setColorRightDividerText(rightTextColor)
        setLeftDividerTextBackgroundColor(leftTextBackgroundColor)
        setRightDividerTextBackgroundColor(rightTextBackgroundColor)

        val leftSideText = this.overviewDividerLeftText
        val rightSideText = this.overviewDividerRightText

        // Each side gets its own RippleDrawable instance in rippleColor, whose content layer is
        // this component's background; it replaces the TextView background color set just above.
        leftSideText.background = getRippledBackground(rippleColor)
        rightSideText.background = getRippledBackground(rippleColor)

        // All attributes have been copied into fields by now, so the TypedArray is released here
        // and must not be read afterwards.
        attributesArray.recycle()
    }

    fun setColorLeftDividerText(color: Int) {
        tvLeftSideDividerText.setTextColor(color)
    }

    fun setColorRightDividerText(color: Int) {
        tvRightSideDividerText.setTextColor(color)
    }

    fun setLeftDividerTextBackgroundColor(color: Int) {
        tvLeftSideDividerText.setBackgroundColor(color)
    }

    fun setRightDividerTextBackgroundColor(color: Int) {
        tvRightSideDividerText.setBackgroundColor(color)
    }

    /**
     * Each call returns a new ripple over this component's current background with no mask; if
     * that background is null, the ripple draws unbounded.
     */
    fun getRippledBackground(color: Int): Drawable {
        return RippleDrawable(
            ColorStateList.valueOf(color),
            this.background,
            null
        )
    }

    val overviewDividerLeftText: TextView
        get() = tvLeftSideDividerText

    val overviewDividerRightText: TextView
        get() = tvRightSideDividerText

    /**
     * For example, true gives the left side a cyvafenMain background with cyvafenWhite text and
     * the right side cyvafenWhite with cyvafenMain text; false swaps the two.
     */
    public fun onDividerClick(selectedMode: Boolean) {
        if (selectedMode) {
            setDividerComponentTheme(
                UtilitiesR.color.cyvafenMain,
                UtilitiesR.color.cyvafenWhite
            )
        } else {
            setDividerComponentTheme(
                UtilitiesR.color.cyvafenWhite,
                UtilitiesR.color.cyvafenMain
            )
        }
        // Each ripple wraps the fresh background that setDividerComponentTheme just built, so
        // repeated clicks do not stack ripples inside one another.
        val rippleColor = ContextCompat.getColor(context, UtilitiesR.color.cyvafenGray)
        tvLeftSideDividerText.background = RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            tvLeftSideDividerText.background,
            null
        )
        tvRightSideDividerText.background = RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            tvRightSideDividerText.background,
            null
        )
    }

    /**
     * Loads a separate copy of item_divider_background for each side and tints it with SRC_IN,
     * which keeps the shape's alpha but paints it in a single color; if the drawable cannot be
     * loaded, the filter is skipped and the TextView background becomes null.
     */
    private fun setDividerComponentTheme(primaryColor: Int, secondaryColor: Int) {
        // Left Text
        var leftTextBackground = ContextCompat.getDrawable(
            context,
            R.drawable.item_divider_background
        )
        leftTextBackground?.setColorFilter(
            ContextCompat.getColor(context, primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        var rightTextbackground = ContextCompat.getDrawable(context, R.drawable.item_divider_background)
        rightTextbackground?.setColorFilter(
            ContextCompat.getColor(context, secondaryColor),
            PorterDuff.Mode.SRC_IN
        )

        tvLeftSideDividerText.background = leftTextBackground
        tvRightSideDividerText.background = rightTextbackground
        // The text colors are crossed with the backgrounds, so each side's text takes the other
        // side's background color and contrasts with its own.
        setColorLeftDividerText(ContextCompat.getColor(context, secondaryColor))
        setColorRightDividerText(ContextCompat.getColor(context, primaryColor))
    }

}
