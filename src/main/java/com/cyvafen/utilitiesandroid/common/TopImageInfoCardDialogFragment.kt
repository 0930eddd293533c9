/*
 * Shows a modal card with an image at the top, a title, body text, one action button and an
 * optional close icon. newInstance packs the inputs into the fragment arguments, onCreate reads
 * them back into fields, and onCreateDialog builds the view from those fields. The caller's
 * callback runs when the action button is pressed, just before the dialog is dismissed.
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
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentTopImageInfoCardBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TopImageInfoCardDialogFragment : Hilt_TopImageInfoCardDialogFragment() {
    companion object {
        private val TAG = TopImageInfoCardDialogFragment::class.java.simpleName

        /**
         * Create the fragment only through this method. onCreate expects every key set here and
         * fails on a missing string, and the framework restores these arguments when the fragment
         * is recreated.
         */
        fun newInstance(
            image: Int,
            title: String,
            body: String,
            actionText: String,
            showCloseIcon: Boolean,
        ): TopImageInfoCardDialogFragment =
            TopImageInfoCardDialogFragment().apply {
                arguments = bundleOf(
                    "IMAGE" to image,
                    "TITLE" to title,
                    "BODY" to body,
                    "ACTION_TEXT" to actionText,
                    "SHOW_CLOSE_ICON" to showCloseIcon,
                )
            }
    }

    private var image = -1
    private lateinit var title: String
    private lateinit var body: String
    private lateinit var actionText: String
    private var showCloseIcon = false
    /**
     * The callback is held only in memory, unlike the arguments. After the fragment is recreated
     * it is null until setOnClickListener is called again, and a click on the action button then
     * only dismisses the dialog.
     */
    private var onClickListener: ((Unit) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            image = getInt("IMAGE")
            title = getString("TITLE")!!
            body = getString("BODY")!!
            actionText = getString("ACTION_TEXT")!!
            showCloseIcon = getBoolean("SHOW_CLOSE_ICON")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = DialogFragmentTopImageInfoCardBinding.inflate(requireActivity().layoutInflater)
        // image must be a drawable resource id. The -1 field default never reaches this line,
        // because onCreate runs first and overwrites it.
        b.imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))
        b.closeBtn.isVisible = showCloseIcon
        b.titleView.text = title
        b.descriptionView.text = body
        b.button.setText(actionText)
        b.button.setOnClickListener {
            onClickListener?.invoke(Unit)
            dismiss()
        }
        b.closeBtn.setOnClickListener {
            dismiss()
        }

        return AlertDialog.Builder(activity)
            .setView(b.root)
            .create().apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
    }

    fun setOnClickListener(listener: (Unit) -> Unit) {
        onClickListener = listener
    }
}
