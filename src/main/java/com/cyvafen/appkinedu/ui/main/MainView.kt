/*
 * Callbacks the main screen implements so MainPresenter can deliver deep links and errors.
 */
package com.cyvafen.appkinedu.ui.main

import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity

internal interface MainView {
    fun handleDeepLink(deepLink: DeepLinkData)
    fun showErrorMessage(message: String)
    fun showErrorScreen(errorType: ErrorViewsActivity.StartViewError)
}
