/*
 * Shows a modal card with an image, title and body, like the single-button card, but with a
 * positive and a negative button. newInstance sets the arguments, onCreate reads them into fields,
 * and onCreateDialog turns those fields into views. Each button has its own optional callback
 * field, and only the positive button and the close icon dismiss the dialog.
 */
package com.cyvafen.utilitiesandroid.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentTopImageTwoButtonInfoCardBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopImageTwoButtonInfoCardDialogFragment : Hilt_TopImageTwoButtonInfoCardDialogFragment() {
    companion object {
        private val TAG = TopImageTwoButtonInfoCardDialogFragment::class.java.simpleName

        fun newInstance(
            image: Int,
            title: String,
            body: String,
            positiveText: String,
            negativeText: String,
            showCloseIcon: Boolean,
        ): TopImageTwoButtonInfoCardDialogFragment =
            TopImageTwoButtonInfoCardDialogFragment().apply {
                arguments = bundleOf(
                    "IMAGE" to image,
                    "TITLE" to title,
                    "BODY" to body,
                    "POSITIVE_TEXT" to positiveText,
                    "NEGATIVE_TEXT" to negativeText,
                    "SHOW_CLOSE_ICON" to showCloseIcon,
                )
            }
    }

    private var image = -1
    private lateinit var title: String
    private lateinit var body: String
    private lateinit var positiveText: String
    private lateinit var negativeText: String
    private var showCloseIcon = false
    /**
     * Both callbacks live only in memory, not in the arguments, so they are null after the
     * fragment is recreated until they are set again.
     */
    private var onPositiveButtonClickListener: ((Unit) -> Unit)? = null
    private var onNegativeButtonClickListener: ((Unit) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        // arguments!! throws a NullPointerException when the fragment was not made through
        // newInstance. Each getString!! throws if its key is missing.
        arguments!!.apply {
            image = getInt("IMAGE")
            title = getString("TITLE")!!
            body = getString("BODY")!!
            positiveText = getString("POSITIVE_TEXT")!!
            negativeText = getString("NEGATIVE_TEXT")!!
            showCloseIcon = getBoolean("SHOW_CLOSE_ICON")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = DialogFragmentTopImageTwoButtonInfoCardBinding.inflate(
            requireActivity().layoutInflater
        )
        b.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
        b.closeBtn.isVisible = showCloseIcon
        b.titleView.text = title
        b.descriptionView.text = body
        b.positiveButton.setText(positiveText)
        b.positiveButton.setOnClickListener {
            onPositiveButtonClickListener?.invoke(Unit)
            dismiss()
        }
        b.negativeButton.setText(negativeText)
        // Unlike the positive button, this button does not dismiss the dialog, which stays open
        // after the callback. The listener must close it if needed; otherwise the user has to use
        // the close icon, when that icon is shown.
        b.negativeButton.setOnClickListener {
            onNegativeButtonClickListener?.invoke(Unit)
        }
        // The close icon dismisses the dialog without calling either callback, so closing it this
        // way reports no choice.
        b.closeBtn.setOnClickListener {
            dismiss()
        }

        return AlertDialog.Builder(activity)
            .setView(b.root)
            .create().apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
    }

    /**
     * Replaces any earlier negative callback; only one is kept.
     */
    fun setOnNegativeButtonClickListener(listener: (Unit) -> Unit) {
        onNegativeButtonClickListener = listener
    }

    /**
     * Only the positive button calls this. It runs before the dialog closes.
     */
    fun setOnPositiveButtonClickListener(listener: (Unit) -> Unit) {
        onPositiveButtonClickListener = listener
    }
}
