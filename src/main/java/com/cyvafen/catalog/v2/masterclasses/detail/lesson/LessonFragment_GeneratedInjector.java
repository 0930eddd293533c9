/*
 * Declares a single method that receives a LessonFragment so its dependencies can be filled in.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson;

public interface LessonFragment_GeneratedInjector {
  void injectLessonFragment(LessonFragment lessonFragment);
}
