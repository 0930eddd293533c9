/*
 * Contract that supplies a single Fragment without taking any arguments.
 */
package com.cyvafen.navigation

import androidx.fragment.app.Fragment

interface INpsNavigationProvider {
    fun provideNpsFragment(): Fragment
}
