package com.cyvafen.interactors.activity

import com.cyvafen.api.ActivityService
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.BaseInteractor

/**
 * Both BaseInteractor type arguments are Any, so no input or output type is enforced.
 */
class GetActivityShareDataInteractor(
    private val activityService: ActivityService,
    private val userPrefs: IUserPrefsV2
) : BaseInteractor<Any, Any>() {

    companion object
}
