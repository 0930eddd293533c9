package com.cyvafen.slideshows.di

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.ISlideshowsNavigationProvider
import com.cyvafen.slideshows.SlideshowDetailFragment

/**
 * Opens SlideshowDetailFragment on the slideshow with the caller's tracking source; the detail
 * screen takes no video position, survey or video address, so those arguments are not passed on.
 */
class SlideshowsNavigationProvider : ISlideshowsNavigationProvider {
    override fun provideSlideshowDetail(
        slideshowId: Int,
        trackingSource: String,
        videoFeedPosition: Int?,
        openSurveyBack: Boolean,
        videoUri: String?,
    ): Fragment =
        SlideshowDetailFragment.newInstance(
            slideshowId = slideshowId,
            source = trackingSource,
            thumbnailFlowId = null,
        )
}
