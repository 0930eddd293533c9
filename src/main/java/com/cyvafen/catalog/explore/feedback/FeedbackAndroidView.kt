/*
 * Builds the feedback form from an inflated binding and keeps the send button enabled only while
 * the trimmed text is non-empty. On click it passes the field's text to the submit callback. The
 * text-change subscription is added to the caller's CompositeDisposable, so the caller decides
 * when the watching stops.
 */
package com.cyvafen.catalog.explore.feedback

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.cyvafen.catalog.databinding.CatalogSearchFeedbackDialogBinding
import com.cyvafen.utilitiesandroid.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class FeedbackAndroidView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val parentDisposables: CompositeDisposable,
    private val onCloseClickListener: () -> Unit,
    private val onSubmitFeedbackClickListener: (String) -> Unit
) {

    /**
     * A getter rather than a stored value, so it reads viewBindings when accessed and is
     * unaffected by being declared above it.
     */
    val viewRoot: View get() = viewBindings.root
    private val viewBindings =
        CatalogSearchFeedbackDialogBinding.inflate(inflater, parent, false)

    init {
        viewBindings.btnSendFeedback.setOnClickListener {
            applySearchOptions()
        }
        // RxBinding's textChangeEvents emits the current text on subscription, so the button is
        // styled at once: an empty field starts disabled.
        viewBindings.feedback
            .textChangeEvents()
            .map { it.text.trim().toString() }
            .subscribe { viewBindings.enableSubmitByText(isValid(it)) }
            .addTo(parentDisposables)
    }

    private fun isEnabled(enabled: Boolean) {
        with(viewBindings) {
            btnSendFeedback.buttonStyle(enabled)
        }
    }

    /**
     * The tint colour and the background drawable are picked by the same flag. Setting isEnabled
     * as well makes a disabled button ignore clicks, not just look grey.
     */
    private fun Button.buttonStyle(isEnabled: Boolean) {
        val color: Int = if (isEnabled) COLOR_ENABLED else COLOR_DISABLED
        val drawableColor: Int =
            if (isEnabled) DRAWABLE_COLOR_ENABLED else DRAWABLE_COLOR_DISABLED
        backgroundTintList = getColorStateList(color)
        setBackgroundResource(drawableColor)
        this.isEnabled = isEnabled
    }

    /**
     * Callers pass trimmed text, so whitespace-only input such as "   " becomes "" here and keeps
     * the button disabled.
     */
    private fun isValid(text: String) =
        !TextUtils.isEmpty(text)


    private fun CatalogSearchFeedbackDialogBinding.enableSubmitByText(isValid: Boolean) {
        isEnabled(isValid)
    }

    private fun getColorStateList(@ColorRes colorId: Int) =
        ColorStateList.valueOf(getColorState(colorId))

    private fun getColorState(@ColorRes colorId: Int) =
        ContextCompat.getColor(viewBindings.root.context, colorId)

    /**
     * Sends the field's text as typed, without the trim used for validation.
     */
    private fun applySearchOptions() {
        viewBindings.feedback.text.toString().let {
            onSubmitFeedbackClickListener.invoke(it)
        }
    }

    companion object {
        @ColorRes
        private val COLOR_ENABLED = R.color.cyvafenGreen

        @DrawableRes
        private val DRAWABLE_COLOR_ENABLED = R.drawable.cyvafen_button_green_apple_background

        @ColorRes
        private val COLOR_DISABLED = R.color.cyvafenNeutralRegentGray

        @DrawableRes
        private val DRAWABLE_COLOR_DISABLED = R.drawable.cyvafen_button_gray_background
    }
}
