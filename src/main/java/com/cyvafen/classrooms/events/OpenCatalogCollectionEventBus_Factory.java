/*
 * Supplies OpenCatalogCollectionEventBus objects through Dagger's Factory interface; create
 * returns one shared factory and get builds a new bus on each call.
 */
package com.cyvafen.classrooms.events;

import dagger.internal.Factory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class OpenCatalogCollectionEventBus_Factory implements Factory<OpenCatalogCollectionEventBus> {
  @Override
  public OpenCatalogCollectionEventBus get() {
    // Delegates to newInstance, so Dagger's provider path and direct callers construct the bus the
    // same way.
    return newInstance();
  }

  public static OpenCatalogCollectionEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenCatalogCollectionEventBus newInstance() {
    return new OpenCatalogCollectionEventBus();
  }

  private static final class InstanceHolder {
    private static final OpenCatalogCollectionEventBus_Factory INSTANCE = new OpenCatalogCollectionEventBus_Factory();
  }
}
