/*
 * Loads and posts comments on an item through the comments service, sending the stored token, the
 * user's language and the service value of the resource each time. A successful post also pushes a
 * locally built comment into a relay, so observers can show it without fetching again. The relay
 * keeps the latest update and replays it to each new subscriber.
 */
package com.cyvafen.dap.comment.data

import com.jakewharton.rxrelay3.BehaviorRelay
import com.cyvafen.api.CommentsService
import com.cyvafen.dap.model.comments.ItemCommentUpdate
import com.cyvafen.dap.utils.Resource
import com.cyvafen.dap.utils.Utilities
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.comments.Comment
import com.cyvafen.model.comments.PostBody
import com.cyvafen.model.comments.Response
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import javax.inject.Inject

class CommentsRepo @Inject constructor(
  private val commentsService: CommentsService,
  private val userPrefs: IUserPrefsV2,
  private val schedulerProvider: SchedulerProvider
) : ICommentsRepo {

  /**
   * Fed only by postComment on success; never cleared, so a late subscriber still receives the
   * last posted comment.
   */
  private val itemCommentChanges = BehaviorRelay.create<ItemCommentUpdate>()

  override fun itemCommentChanges(): Observable<ItemCommentUpdate> = itemCommentChanges

  /**
   * Passes the page number straight to the service; nothing is cached or merged here.
   */
  override fun getComments(resource: Resource, itemId: Int, page: Int): Single<Response> {
    return commentsService.getComments(
      userPrefs.getToken(),
      Utilities.getResourceValue(resource),
      itemId,
      userPrefs.language,
      page
    )
  }

  override fun postComment(resource: Resource, itemId: Int, body: String): Completable {
    // observeOn comes before doOnComplete so the relay emits on the UI thread; a failed post skips
    // the local update.
    return commentsService.postComment(
      userPrefs.getToken(),
      Utilities.getResourceValue(resource),
      itemId,
      userPrefs.language,
      PostBody(body)
    )
      .observeOn(schedulerProvider.ui())
      .doOnComplete {
        // Publish the new comment locally so observers can show it right away
        itemCommentChanges.accept(
          ItemCommentUpdate(
            itemId,
            Comment(
              1,
              body,
              null,
              userPrefs.userName,
              Calendar.getInstance().timeInMillis.toString()
            )
          )
        )
      }
  }
}
