package com.cyvafen.appkinedu.common

import com.cyvafen.common.constants.IVidasExperienceUserData

/**
 * The demo account that the Vidas experience browses with before the user signs up. Its token is
 * compared with the stored one to tell a demo session from the user's own.
 */
class VidasExperienceUserData : IVidasExperienceUserData {

    override fun demoAccessToken(): String = DEMO_ACCESS_TOKEN

    companion object {
        /** No backend token takes this form, so only a demo session stores it. */
        private const val DEMO_ACCESS_TOKEN = "vidas-experience-demo"
    }
}
