/*
 * Builds error screen Intents; the something-went-wrong and offline ones carry a retryCode, while
 * the needs-update one takes only a Context.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

interface IErrorScreenNavigationProvider {
    fun provideSomethingWentWrongErrorScreenIntent(context: Context, retryCode: Int): Intent
    fun provideOfflineErrorScreenIntent(context: Context, retryCode: Int): Intent
    fun provideNeedsUpdateErrorScreenIntent(context: Context): Intent
}
