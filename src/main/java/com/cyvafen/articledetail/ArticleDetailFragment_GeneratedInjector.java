/*
 * Declares one method that takes an ArticleDetailFragment for injection and has no other members.
 */
package com.cyvafen.articledetail;

public interface ArticleDetailFragment_GeneratedInjector {
  void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment);
}
