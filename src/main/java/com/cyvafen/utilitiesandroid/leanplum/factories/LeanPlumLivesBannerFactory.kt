/*
 * Keeps a user experience helper and a fixed catalog folder name; no methods are declared.
 */
package com.cyvafen.utilitiesandroid.leanplum.factories

import com.cyvafen.utilities.helper.UserExperienceHelper

class LeanPlumLivesBannerFactory(
        private val userExperienceHelper: UserExperienceHelper
) {
    private val catalogFolder: String = "lives_catalog_banner_aOS"

}
