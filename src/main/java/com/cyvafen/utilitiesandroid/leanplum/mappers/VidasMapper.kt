/*
 * Holds an event logger and a Once instance; declares no other members.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.utilitiesandroid.once.Once

class VidasMapper(
        private val eventLogger: IEventLogger,
        private val once: Once
) {

}
