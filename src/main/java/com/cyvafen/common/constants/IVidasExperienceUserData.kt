/*
 * Declares one method that returns a demo access token string.
 */
package com.cyvafen.common.constants

interface IVidasExperienceUserData {
    fun demoAccessToken(): String
}
