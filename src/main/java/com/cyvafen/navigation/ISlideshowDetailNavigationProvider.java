/*
 * Contract for building an Intent from a Context, the chosen SlideItemUi and a Source; every
 * argument and the returned Intent are marked non-null.
 */
package com.cyvafen.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.cyvafen.model.events.eventvalues.Source;
import com.cyvafen.navigation.model.slideshow.SlideItemUi;

public interface ISlideshowDetailNavigationProvider {

    @NonNull
    Intent provideSlideshowIntent(@NonNull Context context,
                                         @NonNull SlideItemUi slideItemModel,
                                         @NonNull Source source);
}
