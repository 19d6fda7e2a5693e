/*
 * Shows the user's calendar integration connections and routes them to screens for adding,
 * updating and creating connections. IntegrationsViewModel supplies LiveData streams: the
 * connection list, a loading status, and one-shot events that open either a calendar picker dialog
 * or the connection creation screen. Each connection list emission clears and rebuilds one
 * inflated row per connection. A single progress dialog reference is shared by the loading-status
 * observer and a lifecycle observer, so it is closed on completion, on error and when the activity
 * is destroyed. Activity results are passed through to the view model.
 */
package com.obvolin.obvolin.ui.settings.integrations

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.buildSpannedString
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.databinding.ActivityIntegrationsBinding
import com.obvolin.obvolin.databinding.GoogleCalendarIntegrationBinding
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getUserSpaceTitle
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.settings.integrations.calendars.GoogleCalendarsDialog
import com.obvolin.obvolin.ui.settings.integrations.create.CreateGoogleConnectionActivity
import com.obvolin.obvolin.ui.settings.integrations.update.UpdateConnectionActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.joda.time.format.ISODateTimeFormat
import org.ocpsoft.prettytime.PrettyTime

@AndroidEntryPoint
class IntegrationsActivity : Hilt_IntegrationsActivity() {
    private lateinit var binding: ActivityIntegrationsBinding
    private val viewModel: IntegrationsViewModel by viewModels()

    @Inject
    lateinit var viewerRepository: ViewerRepository

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets the default night mode for the whole app, not only this screen, so later
        // activities also open in light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityIntegrationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imageBack.setOnClickListener {
            finish()
        }

        binding.bottomButton.setOnClickListener {
            AddIntegrationDialog().show(supportFragmentManager, "AddIntegration")
        }

        viewModel.connections.observe(this) { connectionData ->
            binding.emptyStateText.visibility = if (connectionData.isEmpty()) View.VISIBLE
                else View.GONE

            // Every emission carries the full list, so old rows are removed first; without this,
            // each update would append duplicate rows.
            binding.connectionList.removeAllViews()
            connectionData.forEach { connection ->
                val binding = GoogleCalendarIntegrationBinding.inflate(LayoutInflater.from(binding.connectionList.context), binding.connectionList, true)
                binding.settings.isClickable = true

                binding.settings.setOnClickListener {
                    val intent = Intent(this, UpdateConnectionActivity::class.java).apply {
                        putExtra("id", connection.id)
                        putExtra("title", connection.title)
                    }

                    startActivity(intent)
                }
                binding.googleCalendarTitle.text = connection.title
                // The account name is followed by the calendar summary in grey parentheses only
                // when a summary exists, e.g. "Work" becomes "Work (Team)".
                binding.email.text = SpannableString.valueOf(buildSpannedString {
                    append(connection.externalLinkedAccount.name)
                    connection.googleCalendarParams?.calendarSummary?.let {
                        append(" (${it})", ForegroundColorSpan(Color.parseColor("#8C939F")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                })
                binding.userSpaceText.text = SpannableString.valueOf(buildSpannedString {
                    append("Import data to ", RelativeSizeSpan(0.9f), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val uss = UserSpaceShort(connection.workspace.id, connection.project?.id, connection.team?.id)
                    // If the repository has no cached data for this workspace, project and team
                    // combination, the destination part of the label is left empty after "Import
                    // data to ".
                    append(viewerRepository.getLatestUserSpaceData(uss)?.getUserSpaceTitle() ?: "", ForegroundColorSpan(Color.parseColor("#222222")), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })

                val cardColor = CardColor.fromString(connection.scheduledEventDefaultColor).primaryColor()

                // The connection's default event colour tints the label's compound drawable, tying
                // the row to the colour of the events it imports.
                TextViewCompat.setCompoundDrawableTintList(binding.userSpaceText, ColorStateList.valueOf(cardColor))

                binding.statusText.text = when (connection.syncStatus) {
                    AppIntegrationConnectionSyncStatus.Failed -> "Sync failed"

                    else -> {
                        // For a non-failed status, syncedAt is parsed as an ISO date-time and
                        // formatted by PrettyTime in US English, then lowercased, e.g. "3 minutes
                        // ago" becomes "Last sync 3 minutes ago"; "Synced" is the fallback when
                        // the chain yields null.
                        ISODateTimeFormat.dateTime().parseDateTime(connection.syncedAt as String)
                            ?.let { PrettyTime(Locale.US).format(it.toDate()) }?.let {
                                "Last sync ${it.lowercase()}" } ?: "Synced"
                    }
                }

                val textColor = if (connection.syncStatus == AppIntegrationConnectionSyncStatus.Failed)
                    Color.parseColor("#F94747")
                else Color.parseColor("#8C939F")

                binding.statusText.setTextColor(textColor)

            }
        }

        // This reference is shared by the two observers below, so only one progress dialog exists
        // at a time.
        var dialog: ProgressDialog? = null

        // Dismissing on destroy keeps a progress dialog from staying attached to a window that is
        // gone.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dialog?.dismiss()
        })

        viewModel.loadingStatus.observe(this) { status ->
            when(status) {
                MutationStatus.Completed -> dialog?.dismiss()
                is MutationStatus.Error -> {
                    dialog?.dismiss()
                    Toast.makeText(this, status.errorMessage, Toast.LENGTH_SHORT).show()
                    // Resetting to None stops the same error toast from showing again when the
                    // latest value is delivered to a new observer; this also triggers another
                    // dismiss, which is harmless.
                    viewModel.loadingStatus.value = MutationStatus.None
                }
                MutationStatus.None -> dialog?.dismiss()
                MutationStatus.Progress -> {
                    // Any existing dialog is closed before a new one is shown, so repeated
                    // Progress values do not stack dialogs.
                    dialog?.dismiss()
                    dialog = ProgressDialog.show(this, "",
                        "Loading. Please wait...", true)
                }
            }
        }

        // The event's pair supplies the two constructor arguments for GoogleCalendarsDialog; when
        // getContentIfNotHandled yields null, nothing opens.
        viewModel.openCalendars.observe(this) { tokenResponseEvent ->
            val tokenResponse = tokenResponseEvent.getContentIfNotHandled()
                ?: return@observe

            val dialog = GoogleCalendarsDialog(tokenResponse.first, tokenResponse.second)
            dialog.show(supportFragmentManager, "UpdateAvailabe")
        }

        viewModel.openCalendarCreation.observe(this) { tokenResponseEvent ->
            val tokenResponse = tokenResponseEvent.getContentIfNotHandled()
                ?: return@observe

            // The pair's first value is passed as "accountId" and its second as "calendarId".
            val intent = Intent(this, CreateGoogleConnectionActivity::class.java).apply {
                putExtra("accountId", tokenResponse.first)
                putExtra("calendarId", tokenResponse.second)
            }

            startActivity(intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The view model receives every result unfiltered, so it decides which request codes it
        // handles.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }
}
