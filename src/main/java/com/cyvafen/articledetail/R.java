package com.cyvafen.articledetail;

public final class R {
  /**
   * These fields are not final, so callers read the ids at run time instead of inlining them.
   */
  public static final class string {
    public static int article_feedback_question = 2131951717;

    public static int button_read = 2131952086;

    public static int button_share = 2131952087;

    public static int dislike_article_description = 2131952590;

    public static int dislike_article_title = 2131952591;

    public static int share_article_deeplink = 2131953720;
  }
}
