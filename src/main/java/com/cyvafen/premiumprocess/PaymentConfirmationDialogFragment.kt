package com.cyvafen.premiumprocess

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Tells the user that the purchase went through (the backend accepted it) and takes them back to
 * the main screen, where the premium content is open.
 */
@AndroidEntryPoint
class PaymentConfirmationDialogFragment : Hilt_PaymentConfirmationDialogFragment() {

    @Inject
    lateinit var navigation: INavigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(UtilitiesR.string.congrats_for_you_purchase)
            .setPositiveButton(android.R.string.ok) { _, _ -> navigation.goToMain() }
            .create()

    companion object {
        fun newInstance() = PaymentConfirmationDialogFragment()
    }
}
