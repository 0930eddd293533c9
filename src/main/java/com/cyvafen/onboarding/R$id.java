package com.cyvafen.onboarding;

/**
 * These are view ID constants. A value that differs from the packaged ID makes lookups return a
 * different view, or none.
 */
public final class R$id {
  public static int btnAccept = 2131362016;

  public static int btnClassroomsByCodeNoLink = 2131362025;

  public static int btnClassroomsByCodeValidate = 2131362026;

  public static int btnClassroomsJoinByCode = 2131362027;

  public static int btnClassroomsJoinByCodeEdit = 2131362028;

  /**
   * There are four numbered containers, matching the four numbered ob_class_invitation_bullet
   * strings. Adding a fifth bullet needs both a fifth ID and fifth strings.
   */
  public static int bulletContainer1 = 2131362077;

  public static int bulletContainer2 = 2131362078;

  public static int bulletContainer3 = 2131362079;

  public static int bulletContainer4 = 2131362080;

  public static int bullets = 2131362081;

  /**
   * The two progress IDs are distinct, so showing one never toggles the other.
   */
  public static int classroomsByCodeProgress = 2131362235;

  public static int classroomsJoinByCodeProgress = 2131362236;

  public static int content = 2131362297;

  public static int etClassroomsByCodeInputId = 2131362459;

  public static int imageView = 2131362647;

  public static int ivClassroomsByCodeImg = 2131362740;

  public static int progressBar = 2131363056;

  public static int retryBtn = 2131363119;

  public static int subtitle = 2131363288;

  public static int tiClassroomsByCodeInput = 2131363351;

  public static int tvAccessInsights = 2131363389;

  public static int tvAccessPersonalized = 2131363390;

  public static int tvAccessTracking = 2131363391;

  public static int tvAccessUpdates = 2131363392;

  public static int tvClassroomsByCodeBabyName = 2131363411;

  public static int tvClassroomsByCodeCenterName = 2131363412;

  public static int tvClassroomsByCodeGroupName = 2131363413;

  public static int tvClassroomsByCodeInfo = 2131363414;

  public static int tvClassroomsByCodeMsg = 2131363415;

  public static int tvClassroomsByCodeTitle = 2131363416;

  public static int tvClassroomsJoinByCodeTitle = 2131363417;

  public static int tvInvitationTitle = 2131363451;

  public static int tvNotRecognize = 2131363478;
}
