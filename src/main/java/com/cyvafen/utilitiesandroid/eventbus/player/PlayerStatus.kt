/*
 * Sealed set of player commands: nine singleton cases compared by identity, plus ChangeVelocity,
 * which carries a Float speed and defines value equality by hand.
 */
package com.cyvafen.utilitiesandroid.eventbus.player

sealed class PlayerStatus {
    object Pause : PlayerStatus()
    object Play : PlayerStatus()
    object Replay : PlayerStatus()
    object Finish : PlayerStatus()
    object SwitchActivity : PlayerStatus()
    object ShowControls : PlayerStatus()
    object HideControls : PlayerStatus()
    object SkipIntro : PlayerStatus()
    object Mute : PlayerStatus()

    /**
     * Plain class rather than data class, so it has no copy or component functions.
     */
    class ChangeVelocity(playVelocity: Float) : PlayerStatus() {
        /**
         * Starts at the velocity asked for; only this class can change it.
         */
        var playVelocity: Float = playVelocity
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeVelocity) return false
            // compareTo uses a total order, so NaN equals NaN and 0.0f differs from -0.0f,
            // matching the Float hash below.
            return playVelocity.compareTo(other.playVelocity) == 0
        }

        override fun hashCode(): Int = playVelocity.hashCode()

        override fun toString(): String = "ChangeVelocity(playVelocity=$playVelocity)"
    }
}
