package com.cyvafen.navigation

import android.content.Context
import android.content.Intent
import java.util.ArrayList

/**
 * startIndex picks the playList entry to begin with; startMarkSeconds is an offset in seconds.
 */
interface IVideoPlayerNavigator {
    /**
     * Builds an intent to open the video player.
     */
    fun videoPlayerIntent(
        context: Context,
        playList: ArrayList<String>,
        startIndex: Int,
        autoPlay: Boolean,
        startMarkSeconds: Int,
        isMuted: Boolean,
        galleryMediaId: Long
    ): Intent
}
