/*
 * Contract for obtaining the intro slideshow Fragment without depending on its class.
 */
package com.cyvafen.navigation;

import androidx.fragment.app.Fragment;

public interface IIntroNavigationProvider {

    Fragment provideIntroSlideshowFragment();

}
