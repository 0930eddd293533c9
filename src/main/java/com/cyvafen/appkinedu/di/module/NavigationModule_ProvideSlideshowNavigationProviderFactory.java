/*
 * Returns the given SlideshowDetailNavigationProvider as an ISlideshowDetailNavigationProvider.
 * The module method is called first. The object that is checked and returned is the argument, not
 * the module method's result.
 */
package com.cyvafen.appkinedu.di.module;

import com.cyvafen.navigation.ISlideshowDetailNavigationProvider;
import com.cyvafen.slideshowdetail.SlideshowDetailNavigationProvider;

import dagger.internal.Preconditions;

public final class NavigationModule_ProvideSlideshowNavigationProviderFactory {

    public static ISlideshowDetailNavigationProvider provideSlideshowNavigationProvider(NavigationModule instance, SlideshowDetailNavigationProvider slideshowDetailNavigationProvider){
        instance.provideSlideshowNavigationProvider(slideshowDetailNavigationProvider);
        // A null argument throws a NullPointerException here. The cast on the next line throws a
        // ClassCastException if the object does not implement the interface.
        Preconditions.checkNotNullFromProvides(slideshowDetailNavigationProvider);
        return (ISlideshowDetailNavigationProvider) slideshowDetailNavigationProvider;
    }
}
