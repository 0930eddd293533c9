/*
 * Four bare enum constants that carry no data beyond their name and ordinal.
 */
package com.cyvafen.navigation.model.initialassessment

enum class Type {
    CREATING_PLAN,
    ALMOST_THERE,
    BEFORE_PERSONALIZATION_COMPLETE,
    AFTER_PAYWALL
}
