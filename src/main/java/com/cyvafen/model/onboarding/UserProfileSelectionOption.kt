package com.cyvafen.model.onboarding

/**
 * Represents the profile option chosen by the user.
 */
enum class UserProfileSelectionOption {
    /**
     * Only two choices exist; a `when` expression over this enum must cover both.
     */
    CYVAFEN,
    CLASSROOMS
}
