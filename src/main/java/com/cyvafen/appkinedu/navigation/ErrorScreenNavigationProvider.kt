/*
 * Builds Intents that open ErrorViewsActivity and picks which error view it shows through the
 * START_VIEW extra. Callers start the returned Intents themselves. The went-wrong and offline
 * variants also pass the caller's error code under ERROR_CODE.
 */
package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.navigation.IErrorScreenNavigationProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity

class ErrorScreenNavigationProvider : IErrorScreenNavigationProvider {

    override fun provideSomethingWentWrongErrorScreenIntent(
        context: Context,
        errorCode: Int,
    ): Intent {
        return Intent(context, ErrorViewsActivity::class.java)
            .putExtra(
                "START_VIEW",
                ErrorViewsActivity.StartViewError.WENT_WRONG
            )
            .putExtra("ERROR_CODE", errorCode)
    }

    override fun provideOfflineErrorScreenIntent(context: Context, errorCode: Int): Intent {
        return Intent(context, ErrorViewsActivity::class.java)
            .putExtra(
                "START_VIEW",
                ErrorViewsActivity.StartViewError.OFFLINE
            )
            .putExtra("ERROR_CODE", errorCode)
    }

    /**
     * Carries no ERROR_CODE extra, unlike the other two intents.
     */
    override fun provideNeedsUpdateErrorScreenIntent(context: Context): Intent {
        return Intent(context, ErrorViewsActivity::class.java)
            .putExtra(
                "START_VIEW",
                ErrorViewsActivity.StartViewError.NEEDS_UPDATE
            )
    }

}
