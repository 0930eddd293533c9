/*
 * Comments data for a resource: paged loading, posting a comment with a parentUid, and a stream of
 * posted comments.
 */
package com.cyvafen.dap.comment.data;

import com.cyvafen.dap.utils.Resource;
import com.cyvafen.model.comments.Response;

import com.cyvafen.dap.model.comments.ItemCommentUpdate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

public interface ICommentsRepo {
    /**
     * page and pageSize come with each call, and the interface sets no base or upper limit for
     * them.
     */
    Single<Response> getComments(Resource resource,int page, int pageSize);
    /**
     * As a Completable it signals only success or failure and returns no created comment, so a
     * posted comment reaches callers through itemCommentChanges.
     */
    Completable postComment(Resource resource, int parentUid, String message);

    /** Each comment this repo posted, for the plan's cards to show. */
    Observable<ItemCommentUpdate> itemCommentChanges();
}
