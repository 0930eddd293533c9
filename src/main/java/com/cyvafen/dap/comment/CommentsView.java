/*
 * Screen side of comments: the presenter calls these to show a list, toggle the loading, empty and
 * load-more states, report load or post errors, clear the input box, and insert one comment at the
 * top or the bottom.
 */
package com.cyvafen.dap.comment;

import com.cyvafen.model.comments.Comment;

import java.util.List;

public interface CommentsView {

    void showComments(List<Comment> comments);
    void updateViewsVisibility(boolean haveComments);
    void setLoadingIndicator(boolean active);
    void showErrorLoadingComments();
    void showErrorPostingComment();
    void setLoadMoreVisibility(boolean showLoadMore);
    void clearCommentBox();
    void addCommentToBottom(Comment comment);
    void addCommentToTop(Comment comment);
}
