/*
 * A single method that builds an Intent from a Context and a caller-supplied source string.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

interface IPendingMessagesNavigationProvider {
    fun providePendingMessagesIntent(context: Context, source: String): Intent
}
