/*
 * Shows a dialog with a title, body, positive and negative buttons, an optional close icon and an
 * optional image, all read from the arguments that newInstance packs into a Bundle. onCreate
 * copies those arguments into fields, and onCreateDialog inflates the binding, fills the views and
 * subscribes to button clicks. Positive and negative clicks emit Unit on the public relays and
 * then dismiss, while the close icon only dismisses. Click subscriptions go into the injected
 * CompositeDisposable, which onDestroyView clears together with the binding.
 */
package com.cyvafen.utilitiesandroid.common

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentCyvafenActionBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class CyvafenActionDialogFragment  : Hilt_CyvafenActionDialogFragment() {

    private var _binding: DialogFragmentCyvafenActionBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView sets it back to
     * null.
     */
    private val binding get() = _binding!!

    private lateinit var title: String
    private lateinit var body: String
    private lateinit var positiveText: String
    private lateinit var negativeText: String
    private var showCloseIcon: Boolean = false
    private var image: Int? = null

    /**
     * A PublishRelay does not replay, so a subscriber only sees clicks that happen after it
     * subscribes.
     */
    val positiveClicks: PublishRelay<Unit> = PublishRelay.create()
    val negativeClicks: PublishRelay<Unit> = PublishRelay.create()

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        requireArguments().let { bundle ->
            title = bundle.getString(TITLE).toString()
            body = bundle.getString(BODY).toString()
            positiveText = bundle.getString(POSITIVE_TEXT).toString()
            negativeText = bundle.getString(NEGATIVE_TEXT).toString()
            showCloseIcon = bundle.getBoolean(SHOW_CLOSE_ICON)
            // getInt returns 0 for a missing key, so containsKey is what separates "no image" from
            // a real resource id.
            image = if (bundle.containsKey(IMAGE)) bundle.getInt(IMAGE) else null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFragmentCyvafenActionBinding.inflate(requireActivity().layoutInflater)

        binding.closeIcon.visibility = if(showCloseIcon) View.VISIBLE else View.GONE
        binding.title.text = title
        binding.body.text = body
        binding.positiveBtnCyvafen.setText(positiveText)
        binding.negativeBtn.text = negativeText
        // The OR adds underlining while keeping the paint flags the button already has.
        binding.negativeBtn.paintFlags = binding.negativeBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.image.showIf(image != null)
        image?.let {
            binding.image.setImageDrawable(ContextCompat.getDrawable(binding.root.context,it))
        }

        // Each subscription is added to disposable so that onDestroyView can stop all of them at
        // once.
        binding.positiveBtnCyvafen
            .click()
            .subscribe {
                positiveClicks.accept(Unit)
                dismiss()
            }
            .addTo(disposable)

        binding.closeIcon
            .click()
            .subscribe {
                dismiss()
            }
            .addTo(disposable)

        binding.negativeBtn
            .click()
            .subscribe {
                negativeClicks.accept(Unit)
                dismiss()
            }
            .addTo(disposable)

        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
        val window = dialog.window

        // requestFeature has to run before the window's content is added, which is why it comes
        // right after create() and before the dialog is shown.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear() disposes the current subscriptions but leaves the container usable for the next
        // onCreateDialog.
        disposable.clear()
    }

    companion object {
        private val TAG = CyvafenActionDialogFragment::class.java.simpleName

        private const val TITLE = "TITLE"
        private const val BODY = "BODY"
        private const val POSITIVE_TEXT = "POSITIVE_TEXT"
        private const val NEGATIVE_TEXT = "NEGATIVE_TEXT"
        private const val SHOW_CLOSE_ICON = "SHOW_CLOSE_ICON"
        private const val IMAGE = "IMAGE"

        fun newInstance(
            title: String,
            body: String,
            positiveText: String,
            negativeText: String,
            showCloseIcon: Boolean,
            image: Int? = null
        ): CyvafenActionDialogFragment {
            val fragment = CyvafenActionDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(BODY, body)
            bundle.putString(POSITIVE_TEXT, positiveText)
            bundle.putString(NEGATIVE_TEXT, negativeText)
            bundle.putBoolean(SHOW_CLOSE_ICON, showCloseIcon)
            // The key is written only for a non-null image, which is what makes the containsKey
            // check in onCreate return null.
            image?.let {
                bundle.putInt(IMAGE,it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
