package com.cyvafen.dap.dappage;

import com.cyvafen.dap.activity.ActivityUiEvent;
import com.cyvafen.dap.indap.IndapAction;
import com.cyvafen.dap.model.DapPageV3;
import com.cyvafen.dap.model.comments.ItemCommentUpdate;
import com.cyvafen.dap.utils.Resource;
import com.cyvafen.model.activity.shareunlock.ShareUnlock;
import com.cyvafen.model.common.CyvafenArea;
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse;
import com.cyvafen.model.dap.currentplan.Item;
import com.cyvafen.model.dap.materials.Material;
import com.cyvafen.model.events.eventvalues.Source;
import com.cyvafen.model.milestones.response.SaveResponse;
import com.cyvafen.utilities.CommonError;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Methods returning Observable expose user input for a caller to subscribe to. Void methods are
 * commands to render or navigate.
 */
public interface DapCyvafenView {

    /**
     * this method will be called to show/hide loading
     */
    void setProgressVisibility(boolean isVisible);

    /**
     * This method will be called to show a inapp error message
     */
    void showErrorMessage(CommonError error);

    /**
     * This method will be called to get the observable to navigate to comments section
     */
    Observable<Item> commentsClicks();

    /**
     * This method will be called to get the observable to navigate to materials section
     */
    Observable<Source> materialsClicks();

    /**
     * This method will be called to get the observable to navigate to the article object
     */
    Observable<Item> articleClicks();

    /**
     * This method will be called to get the observable to navigate to the slidehow object
     */
    Observable<Item> slideshowClicks();

    /**
     * This method will be called to display all data of the dap
     */
    void showDapPage(DapPageV3 dapPageV3);

    /**
     * This method will be called to get the tab page index
     */
    int getPage();

    /**
     * This method will be called to navigate to next views
     */
    void openMaterials(Source source, List<Material> items);

    void openArticle(Item item, Source source, int duration);

    void openComments(int childId, Resource resource);

    void openSlideshow(Item item, Source source);

    /**
     * subtitles is typed as ArrayList, so callers must pass that concrete type. Four parameters
     * are plain ints, and swapping two of them still compiles, so keep argument order exact.
     */
    void openVideo(
            int playerId,
            int videoPosition,
            int activityId,
            String videoUrl,
            ArrayList<String> subtitles,
            int itemId
    );

    /**
     * Four of the five parameters are ints, so a swapped argument compiles without error.
     */
    void markItemActivityCompleted(
            int playerId,
            int activityId,
            int duration,
            String kon,
            int itemId
    );

    void unlockResult(ShareUnlock response);

    void showErrorUnlockActivity(Item item);

    Observable<Item> itemShares();

    void shareItem(Item item);

    void updateActivity(ChangeActivityResponse response, int itemType);

    void removeInDapSpec(int pageId);

    void addNewestCommentToResource(ItemCommentUpdate itemComment);

    void lockNonVidasUnlockedActivitiesOnCurrentAdapter();

    void openDailyReminders();

    Observable<Item> activityPurchaseClicks();

    Observable<DapRemindersBannerUiEvent> remindersBannerClicks();

    /**
     * Emits kotlin Unit because the click carries no data beyond the fact that it happened.
     */
    Observable<Unit> pastActivitiesClicks();

    void openPastActivities();

    void openRateActivityDialog(int pageId, int formatId, String kon);

    void openMarkPendingMilestoneView(int rating, int pageId, int formatId, String kon, int ratedId, String ratedTypeName);

    Observable<DapPageUiEvent> uiEvents();

    void attemptNavigateToPremiumProcess(Source source);

    void openOnDemandBillingScreen(Source source);

    void openReadDescription(int formatId, int pageId, int position);

    void unlockAllActivities();

    void openPermissionDeniedDialog(String message);

    void closeFirstCardOfType(String source);

    Observable<String> closeCardClicks();

    void openVidasDopamineScreen();

    void openSuggestActivityDialog(int area, int month, CyvafenArea mainArea);

    Observable<Unit> personalizeMyPlan();

    void applyDopamineCoverInActivity(SaveResponse response);

    Observable<IndapAction> observeInDapActions();

    Observable<ActivityUiEvent> activityUiEvents();

    /**
     * All three parameters are ints. The compiler cannot catch a swapped order.
     */
    void openActivity(int level, int currentPage, int position);

    void launchIA();
}
