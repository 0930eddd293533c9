package com.cyvafen.utilitiesandroid.eventbus.player

/**
 * Open when an activity detail opens, Close when it closes; sealed, so a new status breaks
 * exhaustive matches.
 */
sealed interface ActivityDetailStatus {
    object Open : ActivityDetailStatus
    object Close : ActivityDetailStatus
}
