/*
 * Exposes concrete navigation providers under the interfaces in com.cyvafen.navigation. The
 * dependency graph builds each concrete class and hands it in, and the function gives back the
 * same object, typed as the interface. No function builds, wraps or caches anything, so an
 * interface has the same lifetime and scope as the concrete object bound to it. The functions
 * share no state, and the order of calls does not matter. Whether a function is named provide or
 * bind makes no difference to what it does.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.activitydetail.ActivityDetailPlayerNavigationProvider
import com.cyvafen.affiliate.AffiliatesNavigationProvider
import com.cyvafen.appkinedu.navigation.ErrorScreenNavigationProvider
import com.cyvafen.appkinedu.navigation.InitialAssessmentNavigator
import com.cyvafen.appkinedu.navigation.MenuNavigationProvider
import com.cyvafen.appkinedu.navigation.Navigator
import com.cyvafen.appkinedu.navigation.NotificationSchedulerNavigationProvider
import com.cyvafen.appkinedu.navigation.PendingMessagesNavigationProvider
import com.cyvafen.articledetail.ArticleDetailNavigationProvider
import com.cyvafen.milestonedetail.MilestoneDetailNavigationProvider
import com.cyvafen.navigation.IActivityDetailPlayerNavigationProvider
import com.cyvafen.navigation.IAffiliatesNavigationProvider
import com.cyvafen.navigation.IArticleDetailNavigationProvider
import com.cyvafen.navigation.IErrorScreenNavigationProvider
import com.cyvafen.navigation.IInitialAssessmentNavigator
import com.cyvafen.navigation.IMenuNavigationProvider
import com.cyvafen.navigation.IMilestoneDetailNavigationProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.INotificationSchedulerNavigationProvider
import com.cyvafen.navigation.INpsNavigationProvider
import com.cyvafen.navigation.IPendingMessagesNavigationProvider
import com.cyvafen.navigation.IRateActivityNavigationProvider
import com.cyvafen.navigation.IShareActivityNavigationProvider
import com.cyvafen.navigation.ISlideshowDetailNavigationProvider
import com.cyvafen.navigation.IVideoPlayerNavigator
import com.cyvafen.nps.navigation.NpsNavigationProvider
import com.cyvafen.rateactivity.RateActivityNavigationProvider
import com.cyvafen.shareactivity.ShareActivityNavigationProvider
import com.cyvafen.slideshowdetail.SlideshowDetailNavigationProvider
import com.cyvafen.videoplayer.VideoPlayerNavigator

/**
 * Each function returns its argument unchanged, binding a feature's navigation provider to the
 * interface that other features depend on, so they never see each other's screens.
 */
class NavigationModule {

    /**
     * MainActivity reaches Navigator through this binding for the promo screens and Chrome tabs
     * that links open.
     */
    fun provideNavigator(navigator: Navigator): INavigator = navigator

    /**
     * Supplies the family section's fragment, the add-member fragment and the families list intent
     * that MainActivity opens.
     */
    fun provideMenuNavigationProvider(menuNavigationProvider: MenuNavigationProvider): IMenuNavigationProvider =
        menuNavigationProvider

    fun provideErrorScreenNavigationProvider(
        errorScreenNavigationProvider: ErrorScreenNavigationProvider
    ): IErrorScreenNavigationProvider = errorScreenNavigationProvider

    /**
     * The IInitialAssessmentNavigator that MainActivity holds as iaNavigator comes from here.
     */
    fun provideInitialAssessmentNavigationProvider(
        initialAssessmentNavigator: InitialAssessmentNavigator
    ): IInitialAssessmentNavigator = initialAssessmentNavigator

    /**
     * Callers get PendingMessagesActivity intents with their source string attached.
     */
    fun providePendingMessagesNavigationProvider(
        pendingMessagesNavigationProvider: PendingMessagesNavigationProvider
    ): IPendingMessagesNavigationProvider = pendingMessagesNavigationProvider

    /**
     * Named bind, yet like the provide functions it returns its argument as is.
     */
    fun bindNotificationSchedulerNavigationProvider(
        notificationSchedulerNavigationProvider: NotificationSchedulerNavigationProvider
    ): INotificationSchedulerNavigationProvider = notificationSchedulerNavigationProvider

    /**
     * MainActivity opens the affiliates fragment through this binding when the affiliates link
     * arrives.
     */
    fun bindAffiliatesNavigationProvider(
        affiliatesNavigationProvider: AffiliatesNavigationProvider
    ): IAffiliatesNavigationProvider = affiliatesNavigationProvider

    /**
     * The activity detail intents that MainActivity starts for activity and on-demand class links
     * come from this provider.
     */
    fun provideActivityPlayerNavigator(
        activityPlayerNavigator: ActivityDetailPlayerNavigationProvider
    ): IActivityDetailPlayerNavigationProvider = activityPlayerNavigator

    /**
     * Article links, including on-demand ones, open through this provider.
     */
    fun provideArticleDetailNavigationProvider(
        articleDetailNavigationProvider: ArticleDetailNavigationProvider
    ): IArticleDetailNavigationProvider = articleDetailNavigationProvider

    // MilestoneDetailNavigationProvider is internal; named as the generated factory calls it.
    @JvmName("provideMilestoneDetailNavigationProvider")
    internal fun provideMilestoneDetailNavigationProvider(
        milestoneDetailNavigationProvider: MilestoneDetailNavigationProvider
    ): IMilestoneDetailNavigationProvider = milestoneDetailNavigationProvider

    /**
     * Supplies the survey fragment that MainActivity opens for the NPS link.
     */
    fun provideNpsNavigationProvider(npsNavigationProvider: NpsNavigationProvider): INpsNavigationProvider =
        npsNavigationProvider

    fun provideRateActivityNavigationProvider(
        rateActivityNavigationProvider: RateActivityNavigationProvider
    ): IRateActivityNavigationProvider = rateActivityNavigationProvider

    fun provideShareActivityNavigationProvider(
        navigationProvider: ShareActivityNavigationProvider
    ): IShareActivityNavigationProvider = navigationProvider

    /**
     * Binds ISlideshowDetailNavigationProvider, which is a different interface from the
     * ISlideshowsNavigationProvider that MainActivity injects.
     */
    fun provideSlideshowNavigationProvider(
        slideshowDetailNavigationProvider: SlideshowDetailNavigationProvider
    ): ISlideshowDetailNavigationProvider = slideshowDetailNavigationProvider

    fun provideVideoPlayerNavigator(videoPlayerNavigator: VideoPlayerNavigator): IVideoPlayerNavigator =
        videoPlayerNavigator
}
