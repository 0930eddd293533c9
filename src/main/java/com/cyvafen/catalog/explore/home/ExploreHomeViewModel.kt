/*
 * A ViewModel that only holds the event logger it is constructed with.
 */
package com.cyvafen.catalog.explore.home

import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IEventLogger

class ExploreHomeViewModel(
        private val eventLogger: IEventLogger
) : ViewModel() {

}
