/*
 * Declares one method that receives a MyFirebaseMessagingService instance to inject.
 */
package com.obvolin.obvolin.network;

public interface MyFirebaseMessagingService_GeneratedInjector {
  void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);
}
