package com.cyvafen.initialassessment;

/**
 * Non-final statics, so they are never usable as switch case labels. Each field holds a distinct
 * value, so any one of them identifies a single view id.
 */
public final class R$id {
  public static int btnContinue = 2131362031;

  public static int btnNotYet = 2131362044;

  public static int btnSkipAll = 2131362054;

  public static int btnYes = 2131362064;

  public static int cardSkill = 2131362096;

  public static int feedbackTitle = 2131362522;

  public static int iaContainer = 2131362621;

  public static int image = 2131362645;

  public static int imgCompleted = 2131362668;

  public static int imgSkill = 2131362681;

  public static int ivBaby = 2131362732;

  public static int message = 2131362893;

  public static int middleGuideline = 2131362900;

  public static int rvSkills = 2131363160;

  public static int tabFeedback = 2131363298;

  public static int tabInitialAssessment = 2131363299;

  public static int tabInterests = 2131363300;

  public static int title = 2131363358;

  public static int topGuideline = 2131363372;

  public static int tvArea = 2131363401;

  public static int tvCardsTitle = 2131363405;

  public static int tvCurrentPage = 2131363424;

  public static int tvMilestoneDescription = 2131363471;

  public static int tvSkillName = 2131363529;

  public static int tv_loading_dots = 2131363556;

  public static int txtFeedbackMsg = 2131363571;

  public static int txtPercentile = 2131363578;

  public static int txtPreviewTitle = 2131363579;

  public static int txtSkillDescription = 2131363583;

  public static int txtSkillName = 2131363584;

  public static int txtSkillTitle = 2131363585;

  public static int txtTrackSkill = 2131363589;

  public static int vpFlashCards = 2131363636;
}
