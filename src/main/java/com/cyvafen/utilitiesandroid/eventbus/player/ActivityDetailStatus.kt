package com.cyvafen.utilitiesandroid.eventbus.player

/**
 * Sealed with only Close, so a new status breaks exhaustive matches.
 */
sealed interface ActivityDetailStatus {
    object Close : ActivityDetailStatus
}
