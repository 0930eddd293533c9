/*
 * Shows a confirmation dialog for deleting the account, with a title, body and buttons that depend
 * on a premium flag passed in the arguments. A fragment made by newInstance reads the flag in
 * onCreate, and onCreateDialog uses it to fill the view. Tapping the positive button sends a Unit
 * through positiveClicks and then closes the dialog.
 */
package com.cyvafen.menu.userprofile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.DialogFragmentDeleteAccountActionBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger

@StabilityInferred(parameters = 0)
class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {
    companion object {
        private val TAG = DeleteAccountDialogFragment::class.java.simpleName

        /**
         * Use this factory to create the fragment, because onCreate reads the flag with
         * requireArguments, which throws when no arguments were set.
         */
        fun newInstance(isPremiumUser: Boolean): DeleteAccountDialogFragment {
            val bundle = Bundle()
            bundle.putBoolean("IS_PREMIUM_USER", isPremiumUser)
            val dialog = DeleteAccountDialogFragment()
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogFragmentDeleteAccountActionBinding
    private var isPremiumUser = false
    val positiveClicks: PublishRelay<Unit> = PublishRelay.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(savedInstanceState)
        isPremiumUser = requireArguments().getBoolean("IS_PREMIUM_USER")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated with no parent because the AlertDialog hosts it. isPremiumUser is
        // already set here since onCreateDialog runs after onCreate.
        binding = DialogFragmentDeleteAccountActionBinding.inflate(requireActivity().layoutInflater)
        binding.title.text = if (isPremiumUser) getString(R.string.delete_account_premium_title) else getString(com.cyvafen.utilitiesandroid.R.string.undone_action)
        binding.body.text = if (isPremiumUser) getString(R.string.delete_account_premium_message) else getString(R.string.delete_account_freemium_message)

        setupButtons()

        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
            .also { it.window?.requestFeature(Window.FEATURE_NO_TITLE) }
    }

    private fun setupButtons() {
        // Premium users get a single button. Free users also get a negative button that simply
        // dismisses.
        if (isPremiumUser) {
            binding.positiveBtn.text = getString(R.string.delete_account_premium_positive_button)
            binding.negativeBtn.visibility = View.GONE
        } else {
            binding.negativeBtn.visibility = View.VISIBLE
            binding.positiveBtn.text = getString(R.string.delete_account_freemium_positive_button)
            binding.negativeBtn.text = getString(R.string.delete_account_freemium_negative_button)
            binding.negativeBtn.setOnClickListener { dismiss() }
        }
        binding.positiveBtn.setOnClickListener {
            // PublishRelay keeps no value, so only subscribers attached before the tap receive it.
            // The event is sent before dismiss.
            positiveClicks.accept(Unit)
            dismiss()
        }
    }
}
