/*
 * Dagger MembersInjector that sets the downloadRepository field of an already created
 * DownloadNotificationService to an UploadRepository. injectMembers pulls a value from the
 * provider on each call. The static injectDownloadRepository does the same assignment when the
 * repository is already at hand.
 */
package com.obvolin.obvolin.core.uploads;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadNotificationService_MembersInjector implements MembersInjector<DownloadNotificationService> {
  private final Provider<UploadRepository> downloadRepositoryProvider;

  public DownloadNotificationService_MembersInjector(
      Provider<UploadRepository> downloadRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  public static MembersInjector<DownloadNotificationService> create(
      Provider<UploadRepository> downloadRepositoryProvider) {
    return new DownloadNotificationService_MembersInjector(downloadRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadNotificationService instance) {
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
  }

  public static void injectDownloadRepository(DownloadNotificationService instance,
      UploadRepository downloadRepository) {
    // A direct field write, so downloadRepository must stay non-private and visible in this
    // package.
    instance.downloadRepository = downloadRepository;
  }
}
