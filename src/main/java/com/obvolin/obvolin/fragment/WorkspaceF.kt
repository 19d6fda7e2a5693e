/*
 * Holds one workspace's GraphQL fragment data as immutable Kotlin data classes. WorkspaceF
 * implements Apollo's Fragment.Data and nests one class per object field. Some nested classes
 * carry plain values. Others wrap another fragment type such as TeamF, ProjectF or UserF, so
 * workspace data is read through those wrappers. Equality, hashing and copy come from the data
 * classes and compare every field by value.
 */
package com.obvolin.obvolin.fragment

import com.apollographql.apollo3.api.Fragment
import com.obvolin.obvolin.type.AppIntegrationConnectionSyncStatus
import com.obvolin.obvolin.type.AppIntegrationConnectionType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.WorkspaceSubscriptionState

data class WorkspaceF(

    val id: String,

    val name: String,

    val avatar: String?,

    val private: Boolean,

    val teams: List<Team>,

    val projects: List<Project>,

    val projectFoldersSchema: List<ProjectFoldersSchema>,

    val teamFoldersSchema: List<TeamFoldersSchema>,

    val folders: List<Folder>,

    val settings: Settings,

    val initRankPosition: Double,

    val appConnections: List<AppConnection>,

    val owner: Owner,

    val acl: Acl,

    val participants: List<Participant>,

    val billingState: WorkspaceSubscriptionState,

    val taskStatuses: List<TaskStatus>

) : Fragment.Data {
    data class User(

    val id: String

)

    /**
     * Holds only the team id, unlike Team, which wraps the full TeamF; Participant.team uses this
     * type.
     */
    data class Team1(

    val teamId: String

)

    data class Team(

    val teamF: TeamF

)

    data class Project(

    val projectF: ProjectF

)

    /**
     * ProjectFoldersSchema and TeamFoldersSchema both wrap FoldersSchemaF but stay separate types,
     * so the two lists cannot be mixed up.
     */
    data class ProjectFoldersSchema(

    val foldersSchemaF: FoldersSchemaF

)

    data class TeamFoldersSchema(

    val foldersSchemaF: FoldersSchemaF

)

    data class Folder(

    val id: String,

    val name: String

)

    data class ColorType(

    val colorTypeF: ColorTypeF

)

    data class Settings(

    val defaultTaskColor: String,

    val defaultScheduledEventColor: String,

    val colorTypes: List<ColorType>

)

    /**
     * syncedAt is typed Any?, so callers must check for null and its runtime type before using it.
     */
    data class AppConnection(

    val appType: AppIntegrationConnectionType,

    val syncStatus: AppIntegrationConnectionSyncStatus,

    val syncedAt: Any?,

    val id: String,

    val title: String

)

    data class Owner(

    val userF: UserF

)

    /**
     * Has one Boolean flag per permission name.
     */
    data class Acl(

    val change_color: Boolean,

    val change_logo: Boolean,

    val change_name: Boolean,

    val change_owner: Boolean,

    val change_role: Boolean,

    val change_settings: Boolean,

    val create_event: Boolean,

    val create_project: Boolean,

    val create_task: Boolean,

    val create_team: Boolean,

    val delete: Boolean,

    val manage_note: Boolean,

    val manage_user: Boolean,

    val read_settings: Boolean

)

    /**
     * teamRole and team are nullable, while role and status are always present.
     */
    data class Participant(

    val id: String,

    val teamRole: UserParticipantSystemRole?,

    val team: Team1?,

    val role: UserParticipantSystemRole,

    val status: UserParticipantStatus,

    val user: User

)

    data class TaskStatus(

    val taskStatusF: TaskStatusF

)
}
