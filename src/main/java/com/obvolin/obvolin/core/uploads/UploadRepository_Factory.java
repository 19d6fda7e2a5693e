/*
 * Dagger factory that builds an UploadRepository around a MultipleFileUploadManager taken from a
 * Provider. Each call to get asks the provider for a manager and constructs a new repository from
 * it through newInstance. Whether repositories share one manager depends on what that provider
 * returns.
 */
package com.obvolin.obvolin.core.uploads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<MultipleFileUploadManager> multipleFileDownloadManagerProvider;

  public UploadRepository_Factory(
      Provider<MultipleFileUploadManager> multipleFileDownloadManagerProvider) {
    this.multipleFileDownloadManagerProvider = multipleFileDownloadManagerProvider;
  }

  @Override
  public UploadRepository get() {
    return newInstance(multipleFileDownloadManagerProvider.get());
  }

  public static UploadRepository_Factory create(
      Provider<MultipleFileUploadManager> multipleFileDownloadManagerProvider) {
    return new UploadRepository_Factory(multipleFileDownloadManagerProvider);
  }

  public static UploadRepository newInstance(
      MultipleFileUploadManager multipleFileDownloadManager) {
    return new UploadRepository(multipleFileDownloadManager);
  }
}
