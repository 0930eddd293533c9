/*
 * Hands navigation code a fresh intro slideshow fragment, built through the fragment's companion
 * factory method.
 */
package com.cyvafen.intro;

import com.cyvafen.navigation.IIntroNavigationProvider;

public final class IntroNavigationProvider implements IIntroNavigationProvider {
    @Override
    public IntroSlideshowFragment provideIntroSlideshowFragment() {
        return IntroSlideshowFragment.Companion.newInstance();
    }
}
