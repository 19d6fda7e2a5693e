/*
 * Declares the Dagger component tree that Hilt uses to inject this Android app. At the top is a
 * singleton root. Below it sit a service branch and an activity-retained branch, and the retained
 * branch splits into activity, ViewModel, fragment and view components. Each child is attached to
 * its parent by a small module whose subcomponents attribute names the child and whose @Binds
 * method exposes the child's builder under a Hilt builder interface. Each component implements the
 * _GeneratedInjector interfaces of the Android classes it injects, plus entry-point interfaces
 * through which Hilt's component managers reach the builder of the level below. A child can use
 * every binding of its ancestors, but a parent never sees a child's bindings.
 */
package com.obvolin.obvolin;

import com.obvolin.obvolin.base.BottomSheetAlertDialog_GeneratedInjector;
import com.obvolin.obvolin.core.AnalyticsModule;
import com.obvolin.obvolin.core.NetworkModule;
import com.obvolin.obvolin.core.StorageModule;
import com.obvolin.obvolin.core.uploads.DownloadNotificationService_GeneratedInjector;
import com.obvolin.obvolin.network.MyFirebaseMessagingService_GeneratedInjector;
import com.obvolin.obvolin.network.ServiceModule;
import com.obvolin.obvolin.ui.MainActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.MainViewModel_HiltModules;
import com.obvolin.obvolin.ui.attachments.file.AttachmentFileActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.attachments.file.AttachmentFileViewModel_HiltModules;
import com.obvolin.obvolin.ui.attachments.media_picker.MediaPickerActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.attachments.media_picker.TaskMediaPickerActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.attachments.video.AttachmentVideoActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.attachments.video.AttachmentVideoViewModel_HiltModules;
import com.obvolin.obvolin.ui.board.BoardFragment_GeneratedInjector;
import com.obvolin.obvolin.ui.board.BoardViewModel_HiltModules;
import com.obvolin.obvolin.ui.calendar.DayPickerDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.calendar.DayPickerViewModel_HiltModules;
import com.obvolin.obvolin.ui.calendar.TimePeriodPickerDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.comments.CommentsFragment_GeneratedInjector;
import com.obvolin.obvolin.ui.comments.CommentsViewModel_HiltModules;
import com.obvolin.obvolin.ui.description.event.EventDescriptionActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.description.event.EventDescriptionViewModel_HiltModules;
import com.obvolin.obvolin.ui.description.task.TaskDescriptionActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.description.task.TaskDescriptionViewModel_HiltModules;
import com.obvolin.obvolin.ui.event.AddEventDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.event.AddEventViewModel_HiltModules;
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.event.details.EventDetailsViewModel_HiltModules;
import com.obvolin.obvolin.ui.information.InformationActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.intro.IntroActivityViewModel_HiltModules;
import com.obvolin.obvolin.ui.intro.IntroActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.intro.OfflineActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.intro.UpdateAppActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.kanban.KanbanFragment_GeneratedInjector;
import com.obvolin.obvolin.ui.kanban.KanbanViewModel_HiltModules;
import com.obvolin.obvolin.ui.login.LoginActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.login.LoginViewModel_HiltModules;
import com.obvolin.obvolin.ui.login.data.LoginModule;
import com.obvolin.obvolin.ui.notes.NotesFragment_GeneratedInjector;
import com.obvolin.obvolin.ui.notes.NotesViewModel_HiltModules;
import com.obvolin.obvolin.ui.notes.details.NoteDetailsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.notes.details.NoteDetailsViewModel_HiltModules;
import com.obvolin.obvolin.ui.password_reset.PasswordResetActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.password_reset.PasswordResetViewModel_HiltModules;
import com.obvolin.obvolin.ui.password_reset.requested.PasswordResetRequestedActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.people.multi.MultiAssigneeViewModel_HiltModules;
import com.obvolin.obvolin.ui.people.project.PeopleOptionsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.project.ProjectPeopleActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.people.project.ProjectPeopleViewModel_HiltModules;
import com.obvolin.obvolin.ui.people.team.TeamPeopleActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.people.team.TeamPeopleOptionsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.team.TeamPeopleViewModel_HiltModules;
import com.obvolin.obvolin.ui.people.team.invite.InviteTeamMemberDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.team.invite.InviteTeamMemberViewModel_HiltModules;
import com.obvolin.obvolin.ui.people.workspace.TeamChangeDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleOptionsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleViewModel_HiltModules;
import com.obvolin.obvolin.ui.people.workspace.invite.InviteWorkspaceMemberDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.people.workspace.invite.InviteWorkspaceMemberViewModel_HiltModules;
import com.obvolin.obvolin.ui.project.create.AddProjectDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.project.create.AddProjectViewModel_HiltModules;
import com.obvolin.obvolin.ui.project.rename.RenameProjectDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.ProfileSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetUpSettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.AddIntegrationDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.DeleteIntegrationDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.GoogleIntegrationsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.integrations.calendars.GoogleCalendarsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.calendars.GoogleCalendarsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.integrations.create.CreateGoogleConnectionActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.create.CreateGoogleConnectionViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.integrations.update.UpdateConnectionActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.integrations.update.UpdateConnectionViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.preferences.PreferencesSettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.project.ProjectSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.project.ProjectSettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.security.SecuritySettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.security.SecuritySettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.team.TeamSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.team.TeamSettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.user.UserDetailsSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.user.UserDetailsViewModel_HiltModules;
import com.obvolin.obvolin.ui.settings.workspace.WorkspaceSettingsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.settings.workspace.WorkspaceSettingsViewModel_HiltModules;
import com.obvolin.obvolin.ui.signup.SignUpViewModel_HiltModules;
import com.obvolin.obvolin.ui.signup.SignupActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarViewModel_HiltModules;
import com.obvolin.obvolin.ui.support.SupportActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.support.SupportViewModel_HiltModules;
import com.obvolin.obvolin.ui.tag.create.AddTagDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.task.AddTaskDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.task.AddTaskViewModel_HiltModules;
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel_HiltModules;
import com.obvolin.obvolin.ui.task.details.complete.CompleteTaskDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.task.details.complete.CompleteTaskViewModel_HiltModules;
import com.obvolin.obvolin.ui.task.details.tags.SelectTagsDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.task.details.tags.SelectTagsViewModel_HiltModules;
import com.obvolin.obvolin.ui.team.create.AddTeamDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.team.create.AddTeamViewModel_HiltModules;
import com.obvolin.obvolin.ui.team.rename.RenameTeamDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.team.rename.RenameTeamViewModel_HiltModules;
import com.obvolin.obvolin.ui.timezone.TimeZoneChangeDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.updates.UpdateAvailableDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.updates.UpdateFeatureListDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.updates.UpdateFeatureListViewModel_HiltModules;
import com.obvolin.obvolin.ui.updates.UpdateModule;
import com.obvolin.obvolin.ui.workspace.WorkspacePickerDialog_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.avatar.WorkspaceAvatarActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.avatar.WorkspaceAvatarViewModel_HiltModules;
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceViewModel_HiltModules;
import com.obvolin.obvolin.ui.workspace.create.setup.TeamQuestion1Activity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.setup.TeamQuestion2Activity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupFinishActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamActivity_GeneratedInjector;
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamViewModel_HiltModules;
import com.obvolin.obvolin.ui.workspace.meeting.ScheduleMeetingActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a holder for the nested component and module types, and keeps no state of its
 * own. Where a new binding can be used depends on which component's modules list installs it, so a
 * module added to SingletonC is visible everywhere below, while one added to ViewModelC reaches
 * only ViewModels.
 */
public final class App_HiltComponents {
  /**
   * Private, so the holder is never instantiated; every member is a nested static type, since
   * nested interfaces are implicitly static and the classes are declared static.
   */
  private App_HiltComponents() {
  }

  /**
   * Installing this module in SingletonC, as its modules list does, makes ServiceC a direct child
   * of the singleton component. Services therefore see app-wide bindings such as those from
   * NetworkModule and StorageModule.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets code that only knows the Hilt interface obtain ServiceC's Dagger-implemented builder
     * without naming this app's types. ServiceComponentManager is such code, and it reaches the
     * builder through the entry point that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC is a child of the root and everything retained
   * can use singleton bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC's builder as ActivityRetainedComponentBuilder. SingletonC hands it
     * out through the retained-component builder entry point it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC's builder to ActivityComponentManager. The manager reaches it through the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC's builder under ViewModelComponentBuilder, the type the ViewModel factory
     * in the activity and fragment components asks for when it needs a new ViewModel component.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC hangs under an activity and its views can use activity-scoped
   * bindings.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes ViewC's builder to ViewComponentManager through the ViewComponentBuilderEntryPoint
     * that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC's builder to FragmentComponentManager through the
     * FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so views created inside a fragment get a component under that fragment
   * rather than directly under the activity.
   */
  @dagger.Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC's builder through the ViewWithFragmentComponentBuilderEntryPoint
     * that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LoginModule.class,
          NetworkModule.class,
          ServiceModule.class,
          StorageModule.class,
          UpdateModule.class,
          AnalyticsModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public static abstract class ServiceC implements DownloadNotificationService_GeneratedInjector,
      MyFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Left empty because its methods come from ServiceComponentBuilder. Dagger supplies the
     * implementation, and ServiceCBuilderModule binds it to the Hilt interface.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          AddEventViewModel_HiltModules.KeyModule.class,
          AddProjectViewModel_HiltModules.KeyModule.class,
          com.obvolin.obvolin.ui.project.rename.AddProjectViewModel_HiltModules.KeyModule.class,
          com.obvolin.obvolin.ui.tag.create.AddProjectViewModel_HiltModules.KeyModule.class,
          AddTaskViewModel_HiltModules.KeyModule.class,
          AddTeamViewModel_HiltModules.KeyModule.class,
          AttachmentFileViewModel_HiltModules.KeyModule.class,
          AttachmentVideoViewModel_HiltModules.KeyModule.class,
          BoardViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          CompleteTaskViewModel_HiltModules.KeyModule.class,
          CreateGoogleConnectionViewModel_HiltModules.KeyModule.class,
          CreateWorkspaceTeamViewModel_HiltModules.KeyModule.class,
          CreateWorkspaceViewModel_HiltModules.KeyModule.class,
          DayPickerViewModel_HiltModules.KeyModule.class,
          EventDescriptionViewModel_HiltModules.KeyModule.class,
          EventDetailsViewModel_HiltModules.KeyModule.class,
          GoogleCalendarsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          InitialSetUpSettingsViewModel_HiltModules.KeyModule.class,
          IntegrationsViewModel_HiltModules.KeyModule.class,
          IntroActivityViewModel_HiltModules.KeyModule.class,
          InviteTeamMemberViewModel_HiltModules.KeyModule.class,
          InviteWorkspaceMemberViewModel_HiltModules.KeyModule.class,
          KanbanViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MultiAssigneeViewModel_HiltModules.KeyModule.class,
          NoteDetailsViewModel_HiltModules.KeyModule.class,
          NotesViewModel_HiltModules.KeyModule.class,
          PasswordResetViewModel_HiltModules.KeyModule.class,
          PreferencesSettingsViewModel_HiltModules.KeyModule.class,
          ProjectPeopleViewModel_HiltModules.KeyModule.class,
          ProjectSettingsViewModel_HiltModules.KeyModule.class,
          RenameTeamViewModel_HiltModules.KeyModule.class,
          SecuritySettingsViewModel_HiltModules.KeyModule.class,
          SelectTagsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TaskDescriptionViewModel_HiltModules.KeyModule.class,
          TaskDetailsViewModel_HiltModules.KeyModule.class,
          TeamPeopleViewModel_HiltModules.KeyModule.class,
          TeamSettingsViewModel_HiltModules.KeyModule.class,
          UpdateConnectionViewModel_HiltModules.KeyModule.class,
          UpdateFeatureListViewModel_HiltModules.KeyModule.class,
          UserAvatarViewModel_HiltModules.KeyModule.class,
          UserDetailsViewModel_HiltModules.KeyModule.class,
          WorkspaceAvatarViewModel_HiltModules.KeyModule.class,
          WorkspacePeopleViewModel_HiltModules.KeyModule.class,
          WorkspaceSettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Inherits its methods from ActivityRetainedComponentBuilder. ActivityRetainedCBuilderModule
    // binds Dagger's implementation to that type for the retained-component manager.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public static abstract class ActivityC implements MainActivity_GeneratedInjector,
      AttachmentFileActivity_GeneratedInjector, MediaPickerActivity_GeneratedInjector,
      TaskMediaPickerActivity_GeneratedInjector, AttachmentVideoActivity_GeneratedInjector,
      EventDescriptionActivity_GeneratedInjector, TaskDescriptionActivity_GeneratedInjector,
      EventDetailsActivity_GeneratedInjector, InformationActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector, OfflineActivity_GeneratedInjector,
      UpdateAppActivity_GeneratedInjector, LoginActivity_GeneratedInjector,
      NoteDetailsActivity_GeneratedInjector, PasswordResetActivity_GeneratedInjector,
      PasswordResetRequestedActivity_GeneratedInjector, ProjectPeopleActivity_GeneratedInjector,
      TeamPeopleActivity_GeneratedInjector, WorkspacePeopleActivity_GeneratedInjector,
      ProfileSettingsActivity_GeneratedInjector, InitialSetupSettingsActivity_GeneratedInjector,
      InitialIntegrationsActivity_GeneratedInjector, IntegrationsActivity_GeneratedInjector,
      CreateGoogleConnectionActivity_GeneratedInjector,
      UpdateConnectionActivity_GeneratedInjector, PreferencesSettingsActivity_GeneratedInjector,
      ProjectSettingsActivity_GeneratedInjector, SecuritySettingsActivity_GeneratedInjector,
      TeamSettingsActivity_GeneratedInjector, UserDetailsSettingsActivity_GeneratedInjector,
      WorkspaceSettingsActivity_GeneratedInjector, SignupActivity_GeneratedInjector,
      UserAvatarActivity_GeneratedInjector, SupportActivity_GeneratedInjector,
      TaskDetailsActivity_GeneratedInjector, WorkspaceAvatarActivity_GeneratedInjector,
      CreateWorkspaceActivity_GeneratedInjector, TeamQuestion1Activity_GeneratedInjector,
      TeamQuestion2Activity_GeneratedInjector, TeamScheduleSetupActivity_GeneratedInjector,
      TeamScheduleSetupFinishActivity_GeneratedInjector,
      CreateWorkspaceTeamActivity_GeneratedInjector, ScheduleMeetingActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits its methods from ActivityComponentBuilder and is reached through
    // ActivityRetainedC's entry point via ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddEventViewModel_HiltModules.BindsModule.class,
          AddProjectViewModel_HiltModules.BindsModule.class,
          com.obvolin.obvolin.ui.project.rename.AddProjectViewModel_HiltModules.BindsModule.class,
          com.obvolin.obvolin.ui.tag.create.AddProjectViewModel_HiltModules.BindsModule.class,
          AddTaskViewModel_HiltModules.BindsModule.class,
          AddTeamViewModel_HiltModules.BindsModule.class,
          AttachmentFileViewModel_HiltModules.BindsModule.class,
          AttachmentVideoViewModel_HiltModules.BindsModule.class,
          BoardViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          CompleteTaskViewModel_HiltModules.BindsModule.class,
          CreateGoogleConnectionViewModel_HiltModules.BindsModule.class,
          CreateWorkspaceTeamViewModel_HiltModules.BindsModule.class,
          CreateWorkspaceViewModel_HiltModules.BindsModule.class,
          DayPickerViewModel_HiltModules.BindsModule.class,
          EventDescriptionViewModel_HiltModules.BindsModule.class,
          EventDetailsViewModel_HiltModules.BindsModule.class,
          GoogleCalendarsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InitialSetUpSettingsViewModel_HiltModules.BindsModule.class,
          IntegrationsViewModel_HiltModules.BindsModule.class,
          IntroActivityViewModel_HiltModules.BindsModule.class,
          InviteTeamMemberViewModel_HiltModules.BindsModule.class,
          InviteWorkspaceMemberViewModel_HiltModules.BindsModule.class,
          KanbanViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MultiAssigneeViewModel_HiltModules.BindsModule.class,
          NoteDetailsViewModel_HiltModules.BindsModule.class,
          NotesViewModel_HiltModules.BindsModule.class,
          PasswordResetViewModel_HiltModules.BindsModule.class,
          PreferencesSettingsViewModel_HiltModules.BindsModule.class,
          ProjectPeopleViewModel_HiltModules.BindsModule.class,
          ProjectSettingsViewModel_HiltModules.BindsModule.class,
          RenameTeamViewModel_HiltModules.BindsModule.class,
          SecuritySettingsViewModel_HiltModules.BindsModule.class,
          SelectTagsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TaskDescriptionViewModel_HiltModules.BindsModule.class,
          TaskDetailsViewModel_HiltModules.BindsModule.class,
          TeamPeopleViewModel_HiltModules.BindsModule.class,
          TeamSettingsViewModel_HiltModules.BindsModule.class,
          UpdateConnectionViewModel_HiltModules.BindsModule.class,
          UpdateFeatureListViewModel_HiltModules.BindsModule.class,
          UserAvatarViewModel_HiltModules.BindsModule.class,
          UserDetailsViewModel_HiltModules.BindsModule.class,
          WorkspaceAvatarViewModel_HiltModules.BindsModule.class,
          WorkspacePeopleViewModel_HiltModules.BindsModule.class,
          WorkspaceSettingsViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Inherits its methods from ViewModelComponentBuilder. ViewModelCBuilderModule binds it so the
    // factory can create components without knowing this class.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares the component for views attached directly to an activity. It has no modules, so these
   * views are injected from ActivityC and its ancestors, and no _GeneratedInjector interface is
   * listed for it.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Inherits its methods from ViewComponentBuilder and is obtained through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public static abstract class FragmentC implements BottomSheetAlertDialog_GeneratedInjector,
      BoardFragment_GeneratedInjector, DayPickerDialog_GeneratedInjector,
      TimePeriodPickerDialog_GeneratedInjector, CommentsFragment_GeneratedInjector,
      AddEventDialog_GeneratedInjector, KanbanFragment_GeneratedInjector,
      NotesFragment_GeneratedInjector, PeopleOptionsDialog_GeneratedInjector,
      TeamPeopleOptionsDialog_GeneratedInjector, InviteTeamMemberDialog_GeneratedInjector,
      TeamChangeDialog_GeneratedInjector, WorkspacePeopleOptionsDialog_GeneratedInjector,
      InviteWorkspaceMemberDialog_GeneratedInjector, AddProjectDialog_GeneratedInjector,
      RenameProjectDialog_GeneratedInjector, AddIntegrationDialog_GeneratedInjector,
      DeleteIntegrationDialog_GeneratedInjector, GoogleIntegrationsDialog_GeneratedInjector,
      GoogleCalendarsDialog_GeneratedInjector, AddTagDialog_GeneratedInjector,
      AddTaskDialog_GeneratedInjector, CompleteTaskDialog_GeneratedInjector,
      SelectTagsDialog_GeneratedInjector, AddTeamDialog_GeneratedInjector,
      RenameTeamDialog_GeneratedInjector, TimeZoneChangeDialog_GeneratedInjector,
      UpdateAvailableDialog_GeneratedInjector, UpdateFeatureListDialog_GeneratedInjector,
      WorkspacePickerDialog_GeneratedInjector, FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Inherits its methods from FragmentComponentBuilder and is reached through ActivityC's
    // FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Inherits its methods from ViewWithFragmentComponentBuilder and is reached through
     * FragmentC's entry point via ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
