/*
 * Sealed set of five stop actions, each naming its baby by an Int id; as data classes, two actions
 * of the same case and id compare equal.
 */
package com.cyvafen.utilitiesandroid.eventbus.babytracker

sealed class TimerNotificationAction {
    data class StopLeftBreastfeeding(val babyId: Int) : TimerNotificationAction()
    data class StopRightBreastfeeding(val babyId: Int) : TimerNotificationAction()
    data class StopLeftPumping(val babyId: Int) : TimerNotificationAction()
    data class StopRightPumping(val babyId: Int) : TimerNotificationAction()
    data class StopSleep(val babyId: Int) : TimerNotificationAction()
}
