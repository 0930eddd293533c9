package com.cyvafen.appkinedu

import java.time.LocalTime

/**
 * Waits out the last two minutes of the day, so that a test does not run across midnight: the app
 * and the stand-in read today (and the tracker its week, from Sunday) from the clock at each call.
 */
fun awaitClearOfMidnight() {
    while (LocalTime.now().isAfter(LocalTime.of(23, 58))) Thread.sleep(1000)
}
