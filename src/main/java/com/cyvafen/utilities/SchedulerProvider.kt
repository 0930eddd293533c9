package com.cyvafen.utilities

import io.reactivex.rxjava3.core.Scheduler

/**
 *
 * A provider class that generates RxJava schedulers and that allows them to be mocked.
 */
interface SchedulerProvider {
    /**
     * Specifies Scheduler for UI work.
     *
     * @return Scheduler
     */
    fun ui(): Scheduler

    /**
     * Specifies Scheduler for IO work.
     *
     * @return Scheduler
     */
    fun io(): Scheduler
}
