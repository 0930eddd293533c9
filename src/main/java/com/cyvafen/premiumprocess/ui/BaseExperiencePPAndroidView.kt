/*
 * Inflates the base premium-process layout and turns each PremiumProcessState into a spinner
 * change, a retry snackbar or an outgoing UiAction. The fragment registers its listener with
 * setOnUiActionListener. Until then, actions go to an empty lambda and are dropped. The spinner
 * shows from construction and hides once a home or data state arrives.
 */
package com.cyvafen.premiumprocess.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.snackbar.Snackbar
import com.cyvafen.experience.models.pp.Data
import com.cyvafen.premiumprocess.databinding.FragmentBasePremiumProcessBinding
import com.cyvafen.premiumprocess.state.PremiumProcessState
import com.cyvafen.premiumprocess.state.UiAction

import timber.log.Timber

class BaseExperiencePPAndroidView(layoutInflater: LayoutInflater, parent: ViewGroup?): BaseExperiencePPView {
    private var uiActionListener: ((UiAction) -> Unit) = {}
    private val ui: FragmentBasePremiumProcessBinding = FragmentBasePremiumProcessBinding.inflate(
        layoutInflater,
        parent,
        false
    )

    override fun renderState(state: PremiumProcessState) {
        when (state) {
            is PremiumProcessState.Loading -> displayLoading(state.isLoading)
            is PremiumProcessState.DisplayHomeData -> goToChoosePlan()
            is PremiumProcessState.DisplayData -> validateActivePP(state.data)
            PremiumProcessState.InternetError-> displayInternetError()
            else -> Unit // the payment states, which the detail screen draws
        }
    }

    init {
        displayLoading(true)
    }


    private fun displayInternetError() {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its retry action is
        // tapped, which asks the fragment to fetch again.
        val snackBar = Snackbar.make(
            viewRoot,
            com.cyvafen.premiumprocess.R.string.out_connection,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(
                com.cyvafen.premiumprocess.R.string.retry
            ) { uiActionListener(UiAction.OnRetryFetchData) }
        snackBar.show()
    }

    private fun goToChoosePlan() {
        displayLoading(false)
        uiActionListener(UiAction.OnNavigateToPPHome)
    }

    private fun validateActivePP(data: Data) {
        // A load is reported as failed only when both plan fields are null; one present plan is
        // enough. The spinner is hidden in either case.
        if (data.ppPlay == null && data.ppPlayLearn == null) {
            Timber.e(IllegalArgumentException("Load PP Failure"))
            uiActionListener(UiAction.OnLoadPPFail)
        }
        displayLoading(false)
    }

    private fun displayLoading(isLoading: Boolean) {
        ui.progressBarBasePP.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    override fun getViewRoot(): View = ui.root

    fun setOnUiActionListener(listener: (UiAction) -> Unit) {
        uiActionListener = listener
    }
}
