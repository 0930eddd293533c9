/*
 * Produces FileCompressor objects bound to a Context: get reads the context provider on each call
 * and hands the result to newInstance, so every call builds a new compressor.
 */
package com.cyvafen.utilitiesandroid;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCompressor_Factory implements Factory<FileCompressor> {
  private final Provider<Context> contextProvider;

  public FileCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileCompressor get() {
    return newInstance(contextProvider.get());
  }

  public static FileCompressor_Factory create(Provider<Context> contextProvider) {
    return new FileCompressor_Factory(contextProvider);
  }

  public static FileCompressor newInstance(Context context) {
    return new FileCompressor(context);
  }
}
