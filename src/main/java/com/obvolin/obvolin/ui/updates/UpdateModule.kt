/*
 * Provides a single AppUpdateManager per singleton component, built from the application context.
 * The update dialog receives it by field injection.
 */
package com.obvolin.obvolin.ui.updates

import android.app.Application

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class UpdateModule {

    @Singleton
    @Provides
    fun provideAppUpdateManager(context: Application): AppUpdateManager {
        return AppUpdateManagerFactory.create(context)
    }
}
