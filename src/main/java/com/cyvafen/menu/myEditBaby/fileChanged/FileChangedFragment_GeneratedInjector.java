/*
 * Declares a single method that receives a FileChangedFragment to be injected.
 */
package com.cyvafen.menu.myEditBaby.fileChanged;

public interface FileChangedFragment_GeneratedInjector {
  void injectFileChangedFragment(FileChangedFragment fileChangedFragment);
}
