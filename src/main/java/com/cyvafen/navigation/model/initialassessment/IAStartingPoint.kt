package com.cyvafen.navigation.model.initialassessment

/**
 * The step the initial assessment activity opens at.
 */
enum class IAStartingPoint {
    WELCOME_VIDEO,
    CHOOSE_INTERESTS,
    SELECT_FEATURES,
    FEATURES_PAYWALL,
    MARK_PRENATAL_AS_BORN,
    IA_CREATING_PLAN,
}
