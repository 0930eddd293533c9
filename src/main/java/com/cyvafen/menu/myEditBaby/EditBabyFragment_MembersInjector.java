/*
 * Writes dependencies straight into an EditBabyFragment's fields through static setters, one per
 * field; the two setters touch different fields and read nothing, so they may run in any order.
 */
package com.cyvafen.menu.myEditBaby;

import com.cyvafen.navigation.IDailyReminderNavigationProvider;
import com.cyvafen.navigation.INavigator;

public final class EditBabyFragment_MembersInjector {
  public static void injectNavigator(EditBabyFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectReminderNavigationProvider(EditBabyFragment instance,
      IDailyReminderNavigationProvider reminderNavigationProvider) {
    instance.reminderNavigationProvider = reminderNavigationProvider;
  }
}
