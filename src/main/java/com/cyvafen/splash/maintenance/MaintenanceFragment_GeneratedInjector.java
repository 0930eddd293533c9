/*
 * Declares the single call that fills a MaintenanceFragment's injected fields.
 */
package com.cyvafen.splash.maintenance;

public interface MaintenanceFragment_GeneratedInjector {
  void injectMaintenanceFragment(MaintenanceFragment maintenanceFragment);
}
