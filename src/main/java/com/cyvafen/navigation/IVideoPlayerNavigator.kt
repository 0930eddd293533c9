package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import java.util.ArrayList

/**
 * url holds the video's links; skipSeconds is where the intro ends and currentTime the position
 * in milliseconds to start from.
 */
interface IVideoPlayerNavigator {
    /**
     * Builds an intent to open the video player.
     */
    fun videoPlayerIntent(
        context: Context,
        url: ArrayList<String>,
        activityId: Int,
        isSkipActive: Boolean,
        skipSeconds: Int,
        showChangeActivity: Boolean,
        currentTime: Long
    ): Intent
}
