/*
 * Declares one method through which an injector fills an OnlineProgramDetailFragment's
 * dependencies.
 */
package com.cyvafen.classrooms.onlineprograms.programdetail;

public interface OnlineProgramDetailFragment_GeneratedInjector {
  void injectOnlineProgramDetailFragment(OnlineProgramDetailFragment onlineProgramDetailFragment);
}
