/*
 * Declares a single method that receives a MasterClassLessonFragment so its dependencies can be
 * filled in.
 */
package com.cyvafen.catalog.v2.masterclasses.masterClassLesson;

public interface MasterClassLessonFragment_GeneratedInjector {
  void injectMasterClassLessonFragment(MasterClassLessonFragment masterClassLessonFragment);
}
