/*
 * Contract for filling a given DownloadNotificationService instance's injected members.
 */
package com.obvolin.obvolin.core.uploads;

public interface DownloadNotificationService_GeneratedInjector {
    void injectDownloadNotificationService(DownloadNotificationService service);
}
