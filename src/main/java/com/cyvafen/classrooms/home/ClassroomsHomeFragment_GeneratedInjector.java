/*
 * Declares one method through which an injector fills a ClassroomsHomeFragment's dependencies.
 */
package com.cyvafen.classrooms.home;

public interface ClassroomsHomeFragment_GeneratedInjector {
  void injectClassroomsHomeFragment(ClassroomsHomeFragment classroomsHomeFragment);
}
