package com.obvolin.obvolin

import android.app.Application
import android.net.Uri
import com.obvolin.obvolin.core.uploads.DownloadNotificationService
import com.obvolin.obvolin.core.uploads.UploadRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.fragment.WorkspaceF
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    // Opens the realtime subscriptions while the app runs.
    @Inject
    lateinit var eventRepository: EventRepository

    @Inject
    lateinit var uploadRepository: UploadRepository

    // Local images of workspace avatars, shown until the uploaded ones are available.
    var temporaryWorkspaceUriMap: Map<WorkspaceF, Uri>? = emptyMap()

    override fun onCreate() {
        super.onCreate()
        // Shows the upload progress notification while files are being uploaded.
        DownloadNotificationService.runServiceIfDownloading(this, uploadRepository)
    }
}
