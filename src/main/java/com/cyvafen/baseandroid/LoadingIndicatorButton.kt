/*
 * A FrameLayout that inflates an inner button frame, a text label and a progress spinner, and
 * styles them from base_android_LoadingIndicatorButton XML attributes. The init block reads every
 * attribute once, applies the text and spinner settings, then recycles the array. setLoading swaps
 * the label for the spinner. The fill color, ripple color and corner radius are kept as fields
 * because setColor rebuilds the whole background from them.
 */
package com.cyvafen.baseandroid

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.widget.TextViewCompat

class LoadingIndicatorButton(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private lateinit var button: FrameLayout
    private lateinit var textView: TextView
    private lateinit var progress: ProgressBar

    private var color: Int
    private var rippleColor: Int
    private var cornerRadius: Float
    private var letterSpacing: Float
    private var progressTintColor: Int
    private var secondaryButtonTextSize: Float

    init {
        // Inflating into this view must happen before the findViewById calls below, which search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.base_android_loading_indicator_button, this)
        val array =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.base_android_LoadingIndicatorButton,
                0,
                0
            )

        button = findViewById(R.id.button)
        textView = findViewById(R.id.text)
        progress = findViewById(R.id.progress)

        // These flags apply to this outer view, not the inner button frame, and both default to
        // true.
        isFocusable =
            array.getBoolean(R.styleable.base_android_LoadingIndicatorButton_focusable, true)
        isClickable =
            array.getBoolean(R.styleable.base_android_LoadingIndicatorButton_clickable, true)
        color = array.getColor(R.styleable.base_android_LoadingIndicatorButton_color, Color.WHITE)
        rippleColor =
            array.getColor(R.styleable.base_android_LoadingIndicatorButton_rippleColor, Color.TRANSPARENT)
        cornerRadius =
            array.getDimension(R.styleable.base_android_LoadingIndicatorButton_cornerRadius, 0F)
        letterSpacing =
            array.getFloat(R.styleable.base_android_LoadingIndicatorButton_letterSpacing, 0F)
        progressTintColor =
            array.getColor(R.styleable.base_android_LoadingIndicatorButton_tintColor, Color.WHITE)

        // The attribute is read as a dimension in pixels, with the library's default dimen as the
        // fallback. setTextSizePx then applies it as COMPLEX_UNIT_PX, so it is not scaled a second
        // time.
        secondaryButtonTextSize = array.getDimension(
            R.styleable.base_android_LoadingIndicatorButton_textSize,
            array.resources
                .getDimension(R.dimen.base_android_loading_indicator_button_default_text_size)
        )

        // -1 marks an absent attribute. The appearance is applied before the text color, letter
        // spacing and size below, so those explicit values override whatever it sets.
        val textAppearance =
            array.getResourceId(R.styleable.base_android_LoadingIndicatorButton_textAppearance, -1)
        if (textAppearance != -1) {
            TextViewCompat.setTextAppearance(textView, textAppearance)
        }

        array.getString(R.styleable.base_android_LoadingIndicatorButton_text)
            ?.also { setText(it) }
        setTextColor(
            array.getColor(
                R.styleable.base_android_LoadingIndicatorButton_textColor,
                Color.BLACK
            )
        )
        setLetterSpacing(letterSpacing)
        setTextSizePx(secondaryButtonTextSize)

        button.background = getRippledBackground(color, rippleColor, cornerRadius)
        setProgressTintList(progressTintColor)
        // Recycling must come after the last attribute read, because a recycled TypedArray cannot
        // be read again.
        array.recycle()
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * Exactly one of the spinner and the label is visible. GONE rather than INVISIBLE lets the
     * visible one take the layout space.
     */
    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        textView.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    fun setLetterSpacing(spacing: Float) {
        textView.letterSpacing = spacing
    }

    fun setTextColor(textColor: Int) {
        textView.setTextColor(textColor)
    }

    fun setTextSizePx(px: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    /**
     * The new color is stored so the field stays in step with the drawable that getColor reports.
     */
    fun setColor(color: Int) {
        this.color = color
        button.background = getRippledBackground(color, rippleColor, cornerRadius)
    }

    fun setProgressTintList(tintColor: Int) {
        // SRC_IN repaints the spinner in the tint color while keeping the drawable's own shape.
        progress.indeterminateDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    fun getColor() = color

    @SuppressLint("RestrictedApi")
    private fun getRippledBackground(color: Int, rippleColor: Int, cornerRadius: Float): Drawable {
        val layer = GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRadius
        }
        return RippleDrawable(ColorStateList.valueOf(rippleColor), layer, null)
    }
}
