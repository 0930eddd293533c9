/*
 * Implements the navigation interface by passing every argument unchanged to
 * PlayerActivity.getStartActivityIntent, so the launch intent always uses the player activity's
 * own extra keys.
 */
package com.cyvafen.videoplayer

import android.content.Context
import android.content.Intent

import com.cyvafen.navigation.IVideoPlayerNavigator

class VideoPlayerNavigator : IVideoPlayerNavigator{
    override fun videoPlayerIntent(
        context: Context,
        url: ArrayList<String>,
        activityId: Int,
        isSkipActive: Boolean,
        skipSeconds: Int,
        showChangeActivity: Boolean,
        currentTime: Long
    ): Intent {
        return PlayerActivity.getStartActivityIntent(
            context = context,
            url = url,
            activityId = activityId,
            isSkipActive = isSkipActive,
            skipSeconds = skipSeconds,
            showChangeActivity = showChangeActivity,
            currentTime = currentTime
        )
    }
}
