/*
 * Logs a load failure's throwable at error level under a fixed Timber tag.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import timber.log.Timber

internal object ActivityDetailLoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.tag("onLoadNewActivity").e(e)
    }
}
