package com.cyvafen.slideshowdetail

import android.content.Context
import android.content.Intent
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.ISlideshowDetailNavigationProvider
import com.cyvafen.navigation.model.slideshow.SlideItemUi

/**
 * Builds the intent that opens `SlideshowActivity`, putting the slide item and source under the
 * exact extra keys that the activity reads in `onCreate`.
 */
class SlideshowDetailNavigationProvider : ISlideshowDetailNavigationProvider {
  override fun provideSlideshowIntent(context: Context, slideItem: SlideItemUi, source: Source): Intent {
    return Intent(context, SlideshowActivity::class.java)
        .putExtra("SlideshowId", slideItem)
        .putExtra("SOURCE", source)
  }
}
