package com.cyvafen.appkinedu.navigation

import android.content.Context
import android.content.Intent
import com.cyvafen.appkinedu.ui.pendingmessages.PendingMessagesActivity
import com.cyvafen.navigation.IPendingMessagesNavigationProvider

/**
 * The "KeyType" extra names the message PendingMessagesActivity shows; it accepts only
 * "satisfaction_survey".
 */
class PendingMessagesNavigationProvider : IPendingMessagesNavigationProvider {
    override fun providePendingMessagesIntent(context: Context, source: String): Intent =
        Intent(context, PendingMessagesActivity::class.java)
            .putExtra("KeyType", source)
}
