package com.cyvafen.onboarding;

/**
 * These are layout resource IDs. Each must match the packaged layout, or inflation picks a
 * different layout.
 */
public final class R$layout {
  public static int classrooms_invite_layout = 2131558742;

  public static int fragment_classrooms_invite_by_code = 2131558903;

  public static int fragment_confirm_join_by_code = 2131558904;

  public static int fragment_create_family = 2131558905;

  public static int fragment_get_pending_invites = 2131558914;
}
