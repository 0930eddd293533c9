/*
 * Stores an event logger, a user experience helper and a Once instance as private constructor
 * properties, with no further members.
 */
package com.cyvafen.utilitiesandroid.leanplum.mappers

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.once.Once

class PremiumProcessMapper(
        private val eventLogger: IEventLogger,
        private val userExperienceHelper: UserExperienceHelper,
        private val once: Once
) {

}
