/*
 * A sealed choice between two plain singletons carried by NpsEventBus.
 */
package com.cyvafen.utilitiesandroid.eventbus

sealed class NpsAction {
    object OpenInAppReview : NpsAction()
    object Close : NpsAction()
}
