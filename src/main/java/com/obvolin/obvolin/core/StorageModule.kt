/*
 * Provides the private SharedPreferences file USER_DETAILS; it is unscoped, but Android returns
 * one shared instance per file name within a process.
 */
package com.obvolin.obvolin.core

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
class StorageModule {

    @Provides
    fun provideSharedStorage(context: Application): SharedPreferences {
        return context.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE)
    }
}
