/*
 * Adapts the fragment's showErrorMessage into a plain (CommonError) -> Unit callback, so error
 * sources need no fragment type.
 */
package com.cyvafen.activitydetail.activitydetailplayer

import com.cyvafen.utilities.CommonError

/**
 * Show error messages to the user
 */
internal class ErrorMessageShower(private val fragment: ActivityDetailPlayerFragment) :
    (CommonError) -> Unit {

    override fun invoke(error: CommonError) {
        fragment.showErrorMessage(error)
    }
}
