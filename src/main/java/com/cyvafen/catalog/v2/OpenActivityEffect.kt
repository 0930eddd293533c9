/*
 * The possible results of asking to open an activity: open it, open it and lock the rest, or lock
 * everything.
 */
package com.cyvafen.catalog.v2

import com.cyvafen.model.catalog.v2.BaseActivity

sealed interface OpenActivityEffect {
    data class OpenActivity(val activity: BaseActivity) : OpenActivityEffect
    data class OpenActivityAndLockRemainingActivities(val activity: BaseActivity) : OpenActivityEffect
    object LockAllActivities : OpenActivityEffect
}
