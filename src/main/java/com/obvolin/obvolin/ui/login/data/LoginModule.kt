/*
 * Dagger module that builds LoginDataSource from the injected ApolloClient and
 * ApolloMutationClientHolder. The provider has no scope annotation, so each injection gets a new
 * instance.
 */
package com.obvolin.obvolin.ui.login.data

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.network.ApolloMutationClientHolder
import dagger.Module
import dagger.Provides

@Module
class LoginModule {
    @Provides
    fun provideLoginDataSource(
        apolloClient: ApolloClient,
        apolloMutationClientHolder: ApolloMutationClientHolder
    ): LoginDataSource {
        return LoginDataSource(apolloClient, apolloMutationClientHolder)
    }
}
