/*
 * Turns a Uri and its source and medium strings into an Intent.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

interface IDeepLinkNavigationProvider {
    fun provideDeepLinkIntent(context: Context, uri: Uri, source: String, medium: String): Intent
}
