/*
 * Extension functions that read a WorkspaceF and build changed copies of it. The list readers
 * unwrap the nested project, team and color-type wrappers. The add, remove and replace helpers
 * copy the lists and return a new WorkspaceF, so callers must keep the returned value. The color
 * helpers merge settings or fall back to defaults. The billing helpers check the subscription
 * state and either run an action or show a blocking dialog.
 */
package com.obvolin.obvolin.extensions

import android.app.AlertDialog
import android.content.Context
import com.obvolin.obvolin.fragment.ColorTypeF
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.WorkspaceSubscriptionState

/**
 * Unwraps each Project wrapper to its ProjectF and keeps the list order.
 */
fun WorkspaceF.projectsF(): List<ProjectF> {
    return projects.map { it.projectF }
}

fun WorkspaceF.teamsF(): List<TeamF> {
    return teams.map { it.teamF }
}

/**
 * A private workspace always shows the fixed label, whatever its stored name is.
 */
fun WorkspaceF.fullName(): String {
    return if (private) "My workspace" else name
}

/*
    Setups
 */
fun WorkspaceF.addProject(project: ProjectF): WorkspaceF {
    val projects = projects.toMutableList()
    projects.add(WorkspaceF.Project(projectF = project))
    return this.copy(projects = projects)
}

fun WorkspaceF.addTeam(team: TeamF): WorkspaceF {
    val teams = teams.toMutableList()
    teams.add(WorkspaceF.Team(teamF = team))
    return this.copy(teams = teams)
}

/**
 * Only the first project with a matching id is removed, so any later duplicates stay. An unknown
 * id returns an unchanged copy.
 */
fun WorkspaceF.removeProject(projectId: String): WorkspaceF {
    val projects = projects.toMutableList()
    val indexToRemove = projects.indexOfFirst { it.projectF.id == projectId }
    if (indexToRemove != -1) {
        projects.removeAt(indexToRemove)
    }
    return this.copy(projects = projects)
}

/**
 * Works like removeProject but matches teams by id.
 */
fun WorkspaceF.removeTeam(teamId: String): WorkspaceF {
    val teams = teams.toMutableList()
    val indexToRemove = teams.indexOfFirst { it.teamF.id == teamId }
    if (indexToRemove != -1) {
        teams.removeAt(indexToRemove)
    }
    return this.copy(teams = teams)
}

/*
    Replaces
 */
fun WorkspaceF.replaceProject(project: ProjectF): WorkspaceF {
    val projects = projects.toMutableList()
    val idx = projects.indexOfFirst { it.projectF.id == project.id }
    if (idx == -1) {
        projects.add(WorkspaceF.Project(projectF = project))
    } else {
        projects.removeAt(idx)
        projects.add(idx, WorkspaceF.Project(projectF = project))
    }
    return this.copy(projects = projects)
}

/**
 * Works like replaceProject for teams, keeping the position of a matched team and appending an
 * unmatched one.
 */
fun WorkspaceF.replaceTeam(team: TeamF): WorkspaceF {
    val teams = teams.toMutableList()
    val idx = teams.indexOfFirst { it.teamF.id == team.id }
    if (idx == -1) {
        teams.add(WorkspaceF.Team(teamF = team))
    } else {
        teams.removeAt(idx)
        teams.add(idx, WorkspaceF.Team(teamF = team))
    }
    return this.copy(teams = teams)
}

/*
    Colors
 */
fun WorkspaceF.updateColors(taskColor: String? = null, eventColor: String? = null): WorkspaceF {
    return this.copy(
        settings = this.settings.copy(
            defaultTaskColor = taskColor ?: this.settings.defaultTaskColor,
            defaultScheduledEventColor = eventColor ?: this.settings.defaultScheduledEventColor
        )
    )
}

fun WorkspaceF.getTaskColor(): String {
    // An unset task color falls back to "blue", and getEventColor likewise falls back to "green".
    return this.settings.defaultTaskColor ?: "blue"
}

fun WorkspaceF.getEventColor(): String {
    return this.settings.defaultScheduledEventColor ?: "green"
}

fun WorkspaceF.getAllColorTypes(): List<ColorTypeF> {
    return this.settings.colorTypes.map { it.colorTypeF }
}

fun WorkspaceF.getTaskColorTypes(): List<ColorTypeF> {
    // A color type with both useTask and useEvent set appears in both filtered lists.
    return this.getAllColorTypes().filter { it.useTask }
}

fun WorkspaceF.getEventColorTypes(): List<ColorTypeF> {
    return this.getAllColorTypes().filter { it.useEvent }
}


/*
    Billing
 */
fun WorkspaceF.doIfBillingOk(context: Context, action: () -> Unit) {
    // The action runs only when no dialog was shown, meaning billing was acceptable.
    if (!showBillingDialogIfNeeded(context)) {
        action()
    }
}

/**
 * Returns true when a dialog was shown and the caller should stop. Expired gets the trial message,
 * and every other non-OK state gets the non-payment message.
 */
fun WorkspaceF.showBillingDialogIfNeeded(context: Context): Boolean {
    if (!this.isBillingOk()) {
        if (this.billingState == WorkspaceSubscriptionState.Expired) {
            AlertDialog.Builder(context)
                    .setTitle("Organization disabled")
                    .setMessage("Unfortunately, you can't interact with the Organization \"${this.fullName()}\", as your trial period has expired. \n\nPlease upgrade your plan (in Web App) to keep using this organization further.")
                    .show()
        } else {
            AlertDialog.Builder(context)
                    .setTitle("Organization disabled")
                    .setMessage("Unfortunately, you can't interact with the Organization \"${this.fullName()}\" as it has been disabled due to non-payment.\n\nPlease upgrade your plan (in Web App) to activate this organization again.")
                    .show()


        }
        return true
    }
    return false
}

fun WorkspaceF.isBillingOk(): Boolean {
    // Any state other than these four, such as Expired, makes showBillingDialogIfNeeded block the
    // action.
    return this.billingState == WorkspaceSubscriptionState.Free
            || this.billingState == WorkspaceSubscriptionState.Trial
            || this.billingState == WorkspaceSubscriptionState.Active
            || this.billingState == WorkspaceSubscriptionState.Failed
}
