/*
 * A single method that builds an Intent from a Context; each implementation picks the target.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

interface INotificationSchedulerNavigationProvider {
    fun intentToNotificationScheduler(context: Context): Intent
}
