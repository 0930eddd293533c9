/*
 * Contract for building a Fragment from three strings and a Flow that defaults to Flow.Empty.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment
import com.cyvafen.navigation.model.paywall.Flow

interface DorneTiaNavigation {
    fun dorneTiaHomeFragment(
        placement: String,
        editorialTitle: String,
        editorialType: String,
        flow: Flow = Flow.Empty,
    ): Fragment
}
