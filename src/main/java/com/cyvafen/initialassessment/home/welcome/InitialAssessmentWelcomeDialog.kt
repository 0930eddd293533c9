/*
 * A welcome dialog for the initial assessment that colours its title by the stored language and
 * closes when Continue is tapped. Its binding and click subscription follow the view lifecycle.
 * Each time the view is destroyed, the paywall-purchase flag in the user preferences is reset to
 * false.
 */
package com.cyvafen.initialassessment.home.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.DialogFragmentWelcomeInitialAssessmentBinding
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull

import dagger.android.support.DaggerDialogFragment

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class InitialAssessmentWelcomeDialog : DaggerDialogFragment() {

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var disposables: CompositeDisposable

    private var _binding: DialogFragmentWelcomeInitialAssessmentBinding? = null
    /**
     * This throws a NullPointerException if used outside the window from onCreateView to
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused. After onDestroyView clears it, a fresh one is inflated.
        if (_binding.isNull()) {
            _binding = DialogFragmentWelcomeInitialAssessmentBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title color depends on the user's language
        val headerTextColor = when (userPrefsV2.language) {
            "en" -> R.color.cerise_red
            "es" -> R.color.tan_hide
            "pt" -> R.color.picton_blue
            else -> R.color.cerise_red
        }
        binding.txtTitle.setTextColor(ContextCompat.getColor(requireContext(), headerTextColor))

        binding.btnContinue.clicks().subscribe {
            // Allowing state loss avoids an IllegalStateException when the tap arrives after the
            // instance state was saved.
            dismissAllowingStateLoss()
        }.addTo(disposables)
    }

    override fun onDestroyView() {
        _binding = null
        // This runs on every view destruction, including configuration changes, not only after
        // Continue.
        userPrefsV2.setUserPurchaseOBPaywall(false)
        super.onDestroyView()
        // Clearing rather than disposing lets a recreated view subscribe to the same container
        // again.
        disposables.clear()
    }
}
