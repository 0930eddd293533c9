/*
 * Supplies MessagesService instances to Dagger. get takes a Retrofit from the provider and passes
 * it to the module's provides method. The static helper then turns a null result into an exception
 * instead of returning it.
 */
package com.cyvafen.classrooms.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClassroomsApiModule_ProvideMessagesServiceFactory implements Factory<MessagesService> {
  private final ClassroomsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ClassroomsApiModule_ProvideMessagesServiceFactory(ClassroomsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesService get() {
    // The provider is asked for a Retrofit on every call, so whether calls share one Retrofit
    // depends on how that provider is scoped.
    return provideMessagesService(module, retrofitProvider.get());
  }

  public static ClassroomsApiModule_ProvideMessagesServiceFactory create(
      ClassroomsApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ClassroomsApiModule_ProvideMessagesServiceFactory(module, retrofitProvider);
  }

  public static MessagesService provideMessagesService(ClassroomsApiModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service is never handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesService(retrofit));
  }
}
