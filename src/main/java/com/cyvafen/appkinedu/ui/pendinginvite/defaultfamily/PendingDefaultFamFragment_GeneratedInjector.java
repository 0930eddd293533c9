/*
 * Declares one method that takes a PendingDefaultFamFragment for injection and has no other
 * members.
 */
package com.cyvafen.appkinedu.ui.pendinginvite.defaultfamily;

public interface PendingDefaultFamFragment_GeneratedInjector {
  void injectPendingDefaultFamFragment(PendingDefaultFamFragment pendingDefaultFamFragment);
}
