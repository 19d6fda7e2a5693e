/*
 * Supplies the Amplitude library's default client instance to Dagger, scoped as a singleton.
 */
package com.obvolin.obvolin.core

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Singleton
    @Provides
    fun provideAmplitudeClient(): AmplitudeClient {
        return Amplitude.getInstance()
    }
}
