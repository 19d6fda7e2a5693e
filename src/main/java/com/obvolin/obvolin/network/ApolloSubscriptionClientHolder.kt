/*
 * Wraps one ApolloClient in a type separate from the mutation holder.
 */
package com.obvolin.obvolin.network

import com.apollographql.apollo3.ApolloClient

class ApolloSubscriptionClientHolder(
    val apolloClient: ApolloClient
)
