/*
 * Extension functions on Fragment, AppCompatActivity and Context request or check fixed permission
 * groups: storage, foreground location and background location. Each request goes through a
 * private helper that hands the host's supportFragmentManager to PermissionsDialogFragment, and
 * the result arrives later through the PermissionsCallback. The check functions need every
 * permission in a group to pass ActivityCompat.checkSelfPermission.
 */
package com.obvolin.obvolin.core.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

private fun Fragment.requestPermissions(
    permissions: Array<String>,
    callback: PermissionsCallback
) {
    // The activity's manager is used, not childFragmentManager; a detached fragment returns here
    // without showing anything, and the callback never fires.
    val fragmentManager = this.activity?.supportFragmentManager ?: return
    PermissionsDialogFragment.requestPermissions(
        fragmentManager,
        permissions,
        callback
    )
}

private fun AppCompatActivity.requestPermissions(
    permissions: Array<String>,
    callback: PermissionsCallback
) {
    val fragmentManager = this.supportFragmentManager
    PermissionsDialogFragment.requestPermissions(
        fragmentManager,
        permissions,
        callback
    )
}

/**
 * All-of check that stops at the first permission not granted; an empty array yields true.
 */
private fun Context.isPermissionsGranted(permissions: Array<String>): Boolean {
    permissions.forEach { permission ->
        if (ActivityCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

fun Fragment.requestStoragePermissions(callback: PermissionsCallback) {
    requestPermissions(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        callback
    )
}

fun AppCompatActivity.requestStoragePermissions(callback: PermissionsCallback) {
    requestPermissions(
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        callback
    )
}

fun Fragment.isStoragePermissionsGranted(): Boolean {
    // A fragment with no context reports false.
    return context?.isStoragePermissionsGranted() ?: false
}

fun Context.isStoragePermissionsGranted(): Boolean {
    // From API 30 on, this returns true without checking either permission; below that, both must
    // be granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        true
    } else {
        isPermissionsGranted(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }
}

/**
 * Both permissions go in one request, so if only coarse location is granted, the grant array holds
 * one non-granted entry and the dialog reports DENIED.
 */
fun Fragment.requestForegroundLocationPermissions(callback: PermissionsCallback) {
    requestPermissions(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        callback
    )
}

fun AppCompatActivity.requestForegroundLocationPermissions(callback: PermissionsCallback) {
    requestPermissions(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        callback
    )
}

/**
 * Background location is requested alone, and only a Fragment variant exists.
 */
fun Fragment.requestBackgroundLocationPermissions(callback: PermissionsCallback) {
    requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), callback)
}

fun Fragment.shouldBackgroundLocationRational(): Boolean {
    // requireActivity throws if the fragment is not attached.
    return ActivityCompat.shouldShowRequestPermissionRationale(
        requireActivity(),
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    )
}

fun Context.isForegroundLocationPermissionsGranted(): Boolean {
    return isPermissionsGranted(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}

fun Context.isBackgroundLocationPermissionsGranted(): Boolean {
    // Foreground access is checked first, and below API 29 the result is always false.
    if (isForegroundLocationPermissionsGranted().not()) return false
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    return isPermissionsGranted(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
}
