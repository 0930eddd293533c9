/*
 * Contract for a detail Fragment; only slideshowId and trackingSource are required, and the other
 * parameters have defaults.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface ISlideshowsNavigationProvider {
    fun provideSlideshowDetail(
        slideshowId: Int,
        trackingSource: String,
        videoFeedPosition: Int? = null,
        openSurveyBack: Boolean = false,
        videoUri:String? = null
    ): Fragment
}
