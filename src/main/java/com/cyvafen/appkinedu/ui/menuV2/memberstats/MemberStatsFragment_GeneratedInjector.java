/*
 * Declares a single method that receives a MemberStatsFragment, with behaviour left to
 * implementations.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats;

public interface MemberStatsFragment_GeneratedInjector {
  void injectMemberStatsFragment(MemberStatsFragment memberStatsFragment);
}
