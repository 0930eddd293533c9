/*
 * Contract a screen implements so the article detail presenter can show errors, loading state, the
 * article, favorite status and sharing options; getSource is the only method returning data back
 * to the caller.
 */
package com.cyvafen.articledetail;

import com.cyvafen.dto.articledetail.Article;
import com.cyvafen.utilities.CommonError;

public interface ArticleDetailView {
  void showErrors(CommonError commonError, ArticleDetailPresenter.ErrorInType errorIn,
      int errorMessage);

  void setLoadingIndicator(boolean active);

  void showArticle(Article item);

  String getSource();

  void showFavorite(boolean isFavorite);

  void showSharingOptions(Article item);

  void changeReadIcon();
}
