package com.cyvafen.utilities

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Open so subclasses can override timer, for example to emit without a real delay.
 */
open class RxTimer {
    /**
     * Returns an [Single] that, when an observer subscribes to it, waits for
     * the specified amount of time and then emits 0L.
     *
     * @param delay the initial delay to wait before emitting the value
     * @param unit  the time unit of {@code delay}
     * @return an [Single] that emits 0L after a specified delay
     */
    open fun timer(delay: Long, unit: TimeUnit): Single<Long> {
        // Single.timer emits on the computation scheduler by default.
        return Single.timer(delay, unit)
    }
}
