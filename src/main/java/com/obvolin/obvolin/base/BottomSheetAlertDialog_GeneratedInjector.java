/*
 * Entry point through which the fragment's component injects a BottomSheetAlertDialog.
 */
package com.obvolin.obvolin.base;

public interface BottomSheetAlertDialog_GeneratedInjector {
  void injectBottomSheetAlertDialog(BottomSheetAlertDialog unsafeCastToThis);
}
