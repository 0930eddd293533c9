/*
 * Dialog telling the user about a denied permission and naming the family passed to newInstance.
 * onCreate reads the name from the arguments. onCreateDialog inflates and binds the view and adds
 * a close-icon click subscription to the injected CompositeDisposable. onDestroyView drops the
 * binding and clears that disposable.
 */
package com.cyvafen.utilitiesandroid

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentWeirdCaseDeniedPermissionBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class WeirdCasePermissionDialogFragment: Hilt_WeirdCasePermissionDialogFragment() {
    private var _binding: DialogFragmentWeirdCaseDeniedPermissionBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
     */
    private val binding
    get() = _binding!!

    private lateinit var familyName: String

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments; a missing key becomes the text
        // "null" through toString.
        familyName =
            requireArguments().getString(ARGUMENT_FAMILY_NAME).toString()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFragmentWeirdCaseDeniedPermissionBinding.inflate(requireActivity().layoutInflater)
        binding.bodyTextPermission.text = getString(R.string.member_denied_permission_description, familyName)

        binding.closeIcon.click()
        .subscribe {
            dismiss()
        }.addTo(disposable)

        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create().also {
                // Clears the default dialog window background, so only the inflated layout draws
                // one.
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        disposable.clear()
    }

    companion object {
        const val ARGUMENT_FAMILY_NAME = "family.name"

        /**
         * The family name travels in the arguments bundle, which is restored when the fragment is
         * re-created, rather than in a constructor parameter.
         */
        fun newInstance(familyName: String): WeirdCasePermissionDialogFragment {
            return WeirdCasePermissionDialogFragment().apply {
                val bundle = Bundle().also {
                    it.putString(ARGUMENT_FAMILY_NAME, familyName)
                }

                arguments = bundle
            }
        }
    }
}
