/*
 * Single-method callback through which a PermissionsResult is handed back to whoever asked.
 */
package com.obvolin.obvolin.core.permissions;

public interface PermissionsCallback {
    void onPermissionsResult (PermissionsResult result);
}
