/*
 * Builds RegisterDeviceInteractor objects for Dagger from a single Provider of DeviceService. The
 * Provider is stored when the factory is made, and on each get() it supplies a service that
 * newInstance passes to the interactor's constructor.
 */
package com.cyvafen.interactors.device;

import com.cyvafen.api.DeviceService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RegisterDeviceInteractor_Factory implements Factory<RegisterDeviceInteractor> {
  private final Provider<DeviceService> deviceServiceProvider;

  public RegisterDeviceInteractor_Factory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public RegisterDeviceInteractor get() {
    // The Provider is asked again on every call, so its binding decides whether a DeviceService is
    // shared or new each time.
    return newInstance(deviceServiceProvider.get());
  }

  public static RegisterDeviceInteractor_Factory create(
      Provider<DeviceService> deviceServiceProvider) {
    return new RegisterDeviceInteractor_Factory(deviceServiceProvider);
  }

  public static RegisterDeviceInteractor newInstance(DeviceService deviceService) {
    return new RegisterDeviceInteractor(deviceService);
  }
}
