/*
 * Declares a one-method interface that takes an App and returns nothing.
 */
package com.obvolin.obvolin;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
