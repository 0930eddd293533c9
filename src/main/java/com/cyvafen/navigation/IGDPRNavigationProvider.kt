package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface IGDPRNavigationProvider {
    /**
     * Takes the page url and title as non-null Strings; neither has a default.
     */
    fun gdprFragment(url: String, title: String): Fragment
}
