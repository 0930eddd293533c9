/*
 * Shows a welcome dialog whose title color follows the stored language, and whose Continue click
 * updates purchase flags in IUserPrefsV2 and then dismisses it. onCreateView inflates the binding,
 * onViewCreated sets the color and click handling, and onDestroyView drops the binding and clears
 * the click subscription.
 */
package com.cyvafen.utilitiesandroid.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.DialogFragmentWelcomeInitialAssessmentBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Show a Dialog if a purchase was complete
 * @property _binding
 * @property binding
 * @property userExperienceHelper
 * @constructor Create empty Initial purchase welcome dialog
 */
@AndroidEntryPoint
class InitialPurchaseWelcomeDialog : Hilt_InitialPurchaseWelcomeDialog() {

    private var _binding: DialogFragmentWelcomeInitialAssessmentBinding? = null
    /**
     * Throws a NullPointerException if read while no view exists, that is before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var disposables : CompositeDisposable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no binding is held, so an existing binding is reused.
        if (_binding.isNull())
            _binding = DialogFragmentWelcomeInitialAssessmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: language "es" gives tan_hide, and an unlisted code such as "fr" gives
        // cerise_red, the same as "en".
        val titleColor = when (userPrefsV2.language) {
            "pt" -> R.color.picton_blue
            "es" -> R.color.tan_hide
            "en" -> R.color.cerise_red
            else -> R.color.cerise_red // Other language
        }

        binding.txtTitle.setTextColor(ContextCompat.getColor(requireContext(), titleColor))

        // Each click runs the flag update and then dismisses; the subscription joins disposables
        // so that onDestroyView can clear it.
        binding.btnContinue.clicks()
            .subscribe {
                disableFlagValidation()
                dismissAllowingStateLoss()
            }.addTo(disposables)

    }

    override fun onDestroyView() {
        // Dropping the binding here stops any use of it after the view is gone.
        _binding = null
        super.onDestroyView()
        disposables.clear()
    }

    private fun disableFlagValidation() {
        // Flow id 0 is left as it is; any other id, e.g. 2, becomes 7, which PurchaseFlowId.fromId
        // maps to PaymentSuccessDialogCompleted, and lcPaywallStatus becomes false.
        if(userPrefsV2.userPurchaseFlowId != 0){//Is valid status
            userPrefsV2.lcPaywallStatus = false
            userPrefsV2.userPurchaseFlowId = 7 // PaymentSuccessDialogCompleted
        }
    }

    companion object {}
}
