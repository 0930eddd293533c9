package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IGDPRNavigationProvider {
    /**
     * Takes the new user's email and password as non-null Strings; neither has a default.
     */
    fun gdprFragment(email: String, password: String): Fragment
}
