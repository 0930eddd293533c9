package com.cyvafen.slideshows.di

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.slideshows.SlideshowDetailFragment

/**
 * Forwards every argument unchanged to SlideshowDetailFragment.newInstance, so the detail screen
 * receives exactly what the caller passed, nulls included.
 */
class SlideshowsNavigationProvider : ISlideshowsNavigationProvider {
    override fun provideSlideshowDetail(
        id: Int,
        source: String,
        babyId: Int?,
        activityScheduled: Boolean,
        userCodename: String?,
    ): Fragment =
        SlideshowDetailFragment.newInstance(
            id = id,
            source = source,
            babyId = babyId,
            activityScheduled = activityScheduled,
            userCodename = userCodename,
        )
}
