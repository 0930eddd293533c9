/*
 * Asks the user to confirm turning off data sharing and publishes the answer on an injected event
 * bus when the dialog is dismissed. The buttons set confirmed and dismiss. onDismiss sends the
 * flag. The click subscriptions go into an injected CompositeDisposable, which onDestroyView
 * clears along with the binding.
 */
package com.cyvafen.menu.userprofile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.cyvafen.menu.databinding.DialogFragmentShareDataConfirmationBinding
import com.cyvafen.menu.userprofile.eventbus.ConfirmCancelShareDataEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DisableDataShareDialogFragment : Hilt_DisableDataShareDialogFragment() {
    companion object {}
    private var _binding : DialogFragmentShareDataConfirmationBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    @Inject
    lateinit var disposable : CompositeDisposable

    /**
     * Stays false for the negative button, back press or outside tap, so every dismissal except
     * the positive button reports false.
     */
    private var confirmed: Boolean = false
    @Inject
    lateinit var confirmCancelShareDataEventBus : ConfirmCancelShareDataEventBus
    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so it is widened to full screen width here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding.isNull()) {
            _binding = DialogFragmentShareDataConfirmationBinding.inflate(inflater, container, false)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.positiveBtn.click().subscribe {
            confirmed = true
            dismiss()
        }.addTo(disposable)

        binding.negativeBtn.click().subscribe {
            dismiss()
        }.addTo(disposable)    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss, once per dismissal, with the current confirmed value.
        confirmCancelShareDataEventBus.accept(confirmed)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        _binding = null
        // clear rather than dispose keeps the composite usable for the subscriptions made on the
        // next view creation.
        disposable.clear()
        super.onDestroyView()
    }
}
