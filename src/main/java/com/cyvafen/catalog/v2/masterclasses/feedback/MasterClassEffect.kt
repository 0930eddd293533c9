/*
 * Closed set of one-off effects, each case a stateless singleton object.
 */
package com.cyvafen.catalog.v2.masterclasses.feedback

sealed class MasterClassEffect {
    object Close : MasterClassEffect()
    object CloseFeedbackEffect : MasterClassEffect()
    object InitialEffect : MasterClassEffect()
}
