/*
 * Shows a one-button info card as a dialog, built from values that newInstance packs into the
 * fragment arguments. onCreate reads those arguments back into fields, and onCreateDialog inflates
 * the layout, fills the views and wires the close and action buttons. An action tap emits on
 * primaryBtnClicks and then dismisses, while the close button only dismisses. The binding and
 * click subscriptions live from onCreateDialog until onDestroyView, which drops the binding and
 * clears the shared CompositeDisposable.
 */
package com.cyvafen.utilitiesandroid.common

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentSimpleInfoCardBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class SimpleInfoCardDialogFragment : Hilt_SimpleInfoCardDialogFragment() {

    private lateinit var title: String
    private lateinit var body: String
    private lateinit var actionText: String
    private var showCloseIcon: Boolean = false
    private var image: Int? = null

    @Inject
    lateinit var disposable: CompositeDisposable
    private var _binding: DialogFragmentSimpleInfoCardBinding? = null
    /**
     * Throws if read before onCreateDialog sets the binding or after onDestroyView nulls it.
     */
    private val binding get() = _binding!!

    /**
     * A relay never completes or errors, so subscribers keep getting one Unit per action tap; taps
     * made before subscribing are not replayed.
     */
    private val primaryBtnClicksRelay = PublishRelay.create<Unit>()
    val primaryBtnClicks: Observable<Unit>
        get() = primaryBtnClicksRelay

    companion object {
        private val TAG = SimpleInfoCardDialogFragment::class.java.simpleName

        fun newInstance(
            title: String,
            body: String,
            actionText: String,
            showCloseIcon: Boolean,
            @DrawableRes image: Int?,
        ): SimpleInfoCardDialogFragment {
            val fragment = SimpleInfoCardDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("Title", title)
                putString("Body", body)
                putString("Action Text", actionText)
                putBoolean("SHOW_CLOSE_ICON", showCloseIcon)
                // The image key is written only for a non-null drawable, so onCreate can detect
                // its absence with containsKey.
                image?.let {
                    putInt("IMAGE", it)
                }
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        requireArguments().let {
            title = it.getString("Title").toString()
            body = it.getString("Body").toString()
            actionText = it.getString("Action Text").toString()
            showCloseIcon = it.getBoolean("SHOW_CLOSE_ICON")
            // An Int cannot hold null, so containsKey, not the stored value, decides whether an
            // image was given.
            image = if (it.containsKey("IMAGE")) it.getInt("IMAGE") else null
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFragmentSimpleInfoCardBinding.inflate(requireActivity().layoutInflater)
        with(binding) {
            closeBtn.isVisible = showCloseIcon
            title.text = this@SimpleInfoCardDialogFragment.title
            description.text = body
            button.text = actionText
            image.showIf(this@SimpleInfoCardDialogFragment.image != null)
            this@SimpleInfoCardDialogFragment.image?.let {
                image.setImageDrawable(
                    ContextCompat.getDrawable(root.context, it)
                )
            }
            // Both subscriptions go into the injected disposable so that onDestroyView stops them
            // together with the binding.
            closeBtn.click().subscribe {
                dismiss()
            }.addTo(disposable)
            button.click().subscribe {
                // Emits before dismissing, so listeners see the tap even though the dialog closes
                // right after.
                primaryBtnClicksRelay.accept(Unit)
                dismiss()
            }.addTo(disposable)
        }

        return AlertDialog.Builder(activity)
            .setView(binding.root).create().also {
                // Removes the window's title bar so that only the card layout shows.
                it.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // clear, unlike dispose, leaves the container usable if the dialog is created again.
        disposable.clear()
    }
}
