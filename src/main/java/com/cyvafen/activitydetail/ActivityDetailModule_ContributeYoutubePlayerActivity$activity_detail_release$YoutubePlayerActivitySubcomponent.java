/*
 * Declares the Dagger subcomponent that injects a YoutubePlayerActivity; its nested Factory
 * creates that injector from the activity instance it receives.
 */
package com.cyvafen.activitydetail;

import com.cyvafen.activitydetail.youtube.YoutubePlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger引入活动
 */
public interface ActivityDetailModule_ContributeYoutubePlayerActivity$activity_detail_release$YoutubePlayerActivitySubcomponent extends AndroidInjector<YoutubePlayerActivity> {
    interface Factory extends AndroidInjector.Factory<YoutubePlayerActivity> {
    }
}
