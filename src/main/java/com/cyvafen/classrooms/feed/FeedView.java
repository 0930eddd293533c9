/*
 * Contract for the feed screen's view: callers register Kotlin function listeners for back,
 * refresh, load-more and per-card clicks, then push batches of parsed feed items into it or clear
 * it.
 */
package com.cyvafen.classrooms.feed;

import android.view.View;

import com.cyvafen.classrooms.feed.model.FeedViewItem;
import com.cyvafen.model.common.Gender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FeedView {
    View getRootView();
    void setOnBackClickListener(Function1<? super Unit, Unit> listener);
    void setOnViewFileClickListener(Function1<? super FeedViewItem.Card.ResourceCard, Unit> listener);
    void setOnViewActivityClickListener(Function1<? super FeedViewItem.Card.AssignedActivityCard, Unit> listener);
    void setOnMilestoneLearnMoreClickListener(Function1<? super FeedViewItem.Card.MilestoneCard, Unit> listener);
    void setOnActivityWatchNowClickListener(Function1<? super FeedViewItem.Card.ActivityCard, Unit> listener);
    /**
     * Unlike the read-article listener below, this one also receives an Integer alongside the
     * card.
     */
    void setOnOpenArticleClickListener(Function2<? super Integer, ? super FeedViewItem.Card.PlanArticleCard, Unit> listener);
    void setOnReadArticleClickListener(Function1<? super FeedViewItem.Card.PlanArticleCard, Unit> listener);
    void setOnLoadMoreListener(Function1<? super Unit, Unit> listener);
    void setOnRefreshListener(Function1<? super Unit, Unit> listener);
    /**
     * Gender, the first-page flag, the theme string and the premium flag are passed again with
     * every batch of items.
     */
    void addFeedViewItems(List<? extends FeedViewItem> items, Gender gender, boolean isFirstPage, String contextTheme, boolean isPremium);
    void setOnRefreshView(Unit refresh);
    void clear();
    void hideSwipeRefresh(Unit it);
}
