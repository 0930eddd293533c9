/*
 * Contract for a component that fills a SetPersonalEmailFragment's dependencies.
 */
package com.cyvafen.auth.setpersonalemail;

public interface SetPersonalEmailFragment_GeneratedInjector {
  void injectSetPersonalEmailFragment(SetPersonalEmailFragment setPersonalEmailFragment);
}
