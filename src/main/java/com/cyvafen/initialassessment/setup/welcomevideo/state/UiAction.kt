/*
 * A sealed set of two singleton actions, so a `when` over them can be exhaustive.
 */
package com.cyvafen.initialassessment.setup.welcomevideo.state

sealed class UiAction {
    object PlayWelcomeVideo : UiAction()
    object StartUsingExperience : UiAction()
}
