/*
 * Implements the deep-link navigation contract by delegating entirely to DeepLinkActivity, which
 * builds the start intent from the target URI, title and source passed through unchanged.
 */
package com.cyvafen.deeplink.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cyvafen.deeplink.DeepLinkActivity
import com.cyvafen.navigation.IDeepLinkNavigationProvider

class DeepLinkNavigationProvider : IDeepLinkNavigationProvider {

    override fun provideDeepLinkIntent(
        context: Context,
        targetUri: Uri,
        title: String,
        source: String
    ): Intent {
        return DeepLinkActivity.getStartActivityIntent(context, targetUri, title, source)
    }
}
