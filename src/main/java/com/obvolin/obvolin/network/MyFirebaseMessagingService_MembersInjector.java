/*
 * Fills the dependency fields of a MyFirebaseMessagingService object after that object already
 * exists, following Dagger's MembersInjector contract. Thirty-five javax.inject Provider
 * references, one for a LoginRepository and thirty-four for notification handler types from the
 * event, task, project and workspace packages, are handed in once through the constructor or the
 * static create factory and kept in final fields. Each injectMembers call asks every provider for
 * a value, in declaration order, and writes it into the matching service field through one public
 * static inject method per field. The providers are the only state held, and they are never
 * replaced, so one injector can fill any number of service objects.
 */
package com.obvolin.obvolin.network;

import com.obvolin.obvolin.network.notifications.event.CreateEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.CreateScheduledEventChatMessageNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.DeleteEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventDateChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventDescriptionChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventLocationChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventOrganiserChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventParticipantChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventReminderNotificationHandler;
import com.obvolin.obvolin.network.notifications.event.EventTitleChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectChangeOwnerNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantAddedNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantDeletedNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInviteAcceptedNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInviteDeclinedNotificationHandler;
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInvitedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.CreateTaskChatMessageNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.CreateTaskNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.DeleteTaskNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.FileAddedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.SubtaskAddedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.SubtaskDeletedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskAssigneeChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskDescriptionChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskEndDateChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskStartDateChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskStatusChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TaskTitleChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.task.TimeblockDateChangedNotificationHandler;
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantDeletedEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInviteAcceptedEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInviteDeclinedEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInvitedEventNotificationHandler;
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantTeamChangedEventNotificationHandler;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * Supplies the LoginRepository; it is the first provider injectMembers queries, so its get()
   * runs before any handler is requested.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EventReminderNotificationHandler> eventReminderHandlerProvider;

  /**
   * Holds a Provider of CreateTaskNotificationHandler despite the reminder wording in its name;
   * its value goes through injectCreateTaskReminderHandler into the service's
   * createTaskReminderHandler field, so the type, not the name, tells what is stored there.
   */
  private final Provider<CreateTaskNotificationHandler> createTaskReminderHandlerProvider;

  private final Provider<CreateTaskChatMessageNotificationHandler> createTaskChatMessageNotificationHandlerProvider;

  /**
   * The scheduled-event chat-message provider sits among the task entries rather than with the
   * event-change providers further down; the position only decides when its get() is called during
   * injectMembers.
   */
  private final Provider<CreateScheduledEventChatMessageNotificationHandler> createScheduledEventChatMessageNotificationHandlerProvider;

  private final Provider<DeleteTaskNotificationHandler> deleteTaskNotificationHandlerProvider;

  private final Provider<TaskStatusChangedNotificationHandler> taskStatusChangedNotificationHandlerProvider;

  private final Provider<TaskAssigneeChangedNotificationHandler> taskAssigneeChangedNotificationHandlerProvider;

  private final Provider<TaskTitleChangedNotificationHandler> taskTitleChangedNotificationHandlerProvider;

  private final Provider<TaskDescriptionChangedNotificationHandler> taskDescriptionChangedNotificationHandlerProvider;

  private final Provider<TaskEndDateChangedNotificationHandler> taskEndDateChangedNotificationHandlerProvider;

  private final Provider<TaskStartDateChangedNotificationHandler> taskStartDateChangedNotificationHandlerProvider;

  private final Provider<TimeblockDateChangedNotificationHandler> timeblockDateChangedNotificationHandlerProvider;

  private final Provider<SubtaskAddedNotificationHandler> subtaskAddedNotificationHandlerProvider;

  private final Provider<SubtaskDeletedNotificationHandler> subtaskDeletedNotificationHandlerProvider;

  private final Provider<FileAddedNotificationHandler> fileAddedNotificationHandlerProvider;

  /**
   * Starts the run of eight event providers, from create and delete through organiser; their order
   * matches both the constructor parameters and the injectMembers calls, which keeps the three
   * lists easy to compare line by line.
   */
  private final Provider<CreateEventNotificationHandler> createEventNotificationHandlerProvider;

  private final Provider<DeleteEventNotificationHandler> deleteEventNotificationHandlerProvider;

  private final Provider<EventDateChangedNotificationHandler> eventDateChangedNotificationHandlerProvider;

  private final Provider<EventTitleChangedNotificationHandler> eventTitleChangedNotificationHandlerProvider;

  private final Provider<EventDescriptionChangedNotificationHandler> eventDescriptionChangedNotificationHandlerProvider;

  private final Provider<EventLocationChangedNotificationHandler> eventLocationChangedNotificationHandlerProvider;

  private final Provider<EventParticipantChangedNotificationHandler> eventParticipantChangedNotificationHandlerProvider;

  private final Provider<EventOrganiserChangedNotificationHandler> eventOrganiserChangedNotificationHandlerProvider;

  /**
   * First of the five workspace participant providers; like every field here it is final, so the
   * injector always hands out values from the same provider it was built with.
   */
  private final Provider<WorkspaceParticipantTeamChangedEventNotificationHandler> workspaceParticipantTeamChangedEventNotificationHandlerProvider;

  private final Provider<WorkspaceParticipantInvitedEventNotificationHandler> workspaceParticipantInvitedEventNotificationHandlerProvider;

  private final Provider<WorkspaceParticipantInviteAcceptedEventNotificationHandler> workspaceParticipantInviteAcceptedEventNotificationHandlerProvider;

  private final Provider<WorkspaceParticipantInviteDeclinedEventNotificationHandler> workspaceParticipantInviteDeclinedEventNotificationHandlerProvider;

  private final Provider<WorkspaceParticipantDeletedEventNotificationHandler> workspaceParticipantDeletedEventNotificationHandlerProvider;

  /**
   * First of the six project providers, which close the list.
   */
  private final Provider<ProjectParticipantInvitedNotificationHandler> projectParticipantInvitedNotificationHandlerProvider;

  private final Provider<ProjectParticipantInviteAcceptedNotificationHandler> projectParticipantInviteAcceptedNotificationHandlerProvider;

  private final Provider<ProjectParticipantInviteDeclinedNotificationHandler> projectParticipantInviteDeclinedNotificationHandlerProvider;

  private final Provider<ProjectChangeOwnerNotificationHandler> projectChangeOwnerNotificationHandlerProvider;

  private final Provider<ProjectParticipantAddedNotificationHandler> projectParticipantAddedNotificationHandlerProvider;

  /**
   * Last provider asked during injectMembers, so if any earlier get() throws, the field this one
   * feeds is never written in that call.
   */
  private final Provider<ProjectParticipantDeletedNotificationHandler> projectParticipantDeletedNotificationHandlerProvider;

  /**
   * Stores each Provider without calling get() and without null checks, so building the injector
   * creates no repository or handler. A null argument passes silently here and surfaces only as a
   * NullPointerException when injectMembers reaches that provider. Because every parameter has a
   * distinct Provider type, swapping two arguments fails to compile instead of crossing handlers.
   */
  public MyFirebaseMessagingService_MembersInjector(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EventReminderNotificationHandler> eventReminderHandlerProvider,
      Provider<CreateTaskNotificationHandler> createTaskReminderHandlerProvider,
      Provider<CreateTaskChatMessageNotificationHandler> createTaskChatMessageNotificationHandlerProvider,
      Provider<CreateScheduledEventChatMessageNotificationHandler> createScheduledEventChatMessageNotificationHandlerProvider,
      Provider<DeleteTaskNotificationHandler> deleteTaskNotificationHandlerProvider,
      Provider<TaskStatusChangedNotificationHandler> taskStatusChangedNotificationHandlerProvider,
      Provider<TaskAssigneeChangedNotificationHandler> taskAssigneeChangedNotificationHandlerProvider,
      Provider<TaskTitleChangedNotificationHandler> taskTitleChangedNotificationHandlerProvider,
      Provider<TaskDescriptionChangedNotificationHandler> taskDescriptionChangedNotificationHandlerProvider,
      Provider<TaskEndDateChangedNotificationHandler> taskEndDateChangedNotificationHandlerProvider,
      Provider<TaskStartDateChangedNotificationHandler> taskStartDateChangedNotificationHandlerProvider,
      Provider<TimeblockDateChangedNotificationHandler> timeblockDateChangedNotificationHandlerProvider,
      Provider<SubtaskAddedNotificationHandler> subtaskAddedNotificationHandlerProvider,
      Provider<SubtaskDeletedNotificationHandler> subtaskDeletedNotificationHandlerProvider,
      Provider<FileAddedNotificationHandler> fileAddedNotificationHandlerProvider,
      Provider<CreateEventNotificationHandler> createEventNotificationHandlerProvider,
      Provider<DeleteEventNotificationHandler> deleteEventNotificationHandlerProvider,
      Provider<EventDateChangedNotificationHandler> eventDateChangedNotificationHandlerProvider,
      Provider<EventTitleChangedNotificationHandler> eventTitleChangedNotificationHandlerProvider,
      Provider<EventDescriptionChangedNotificationHandler> eventDescriptionChangedNotificationHandlerProvider,
      Provider<EventLocationChangedNotificationHandler> eventLocationChangedNotificationHandlerProvider,
      Provider<EventParticipantChangedNotificationHandler> eventParticipantChangedNotificationHandlerProvider,
      Provider<EventOrganiserChangedNotificationHandler> eventOrganiserChangedNotificationHandlerProvider,
      Provider<WorkspaceParticipantTeamChangedEventNotificationHandler> workspaceParticipantTeamChangedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInvitedEventNotificationHandler> workspaceParticipantInvitedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInviteAcceptedEventNotificationHandler> workspaceParticipantInviteAcceptedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInviteDeclinedEventNotificationHandler> workspaceParticipantInviteDeclinedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantDeletedEventNotificationHandler> workspaceParticipantDeletedEventNotificationHandlerProvider,
      Provider<ProjectParticipantInvitedNotificationHandler> projectParticipantInvitedNotificationHandlerProvider,
      Provider<ProjectParticipantInviteAcceptedNotificationHandler> projectParticipantInviteAcceptedNotificationHandlerProvider,
      Provider<ProjectParticipantInviteDeclinedNotificationHandler> projectParticipantInviteDeclinedNotificationHandlerProvider,
      Provider<ProjectChangeOwnerNotificationHandler> projectChangeOwnerNotificationHandlerProvider,
      Provider<ProjectParticipantAddedNotificationHandler> projectParticipantAddedNotificationHandlerProvider,
      Provider<ProjectParticipantDeletedNotificationHandler> projectParticipantDeletedNotificationHandlerProvider) {
    // Plain reference assignments in parameter order; nothing is resolved yet, so the cost of
    // construction does not depend on what the providers build.
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.eventReminderHandlerProvider = eventReminderHandlerProvider;
    this.createTaskReminderHandlerProvider = createTaskReminderHandlerProvider;
    this.createTaskChatMessageNotificationHandlerProvider = createTaskChatMessageNotificationHandlerProvider;
    this.createScheduledEventChatMessageNotificationHandlerProvider = createScheduledEventChatMessageNotificationHandlerProvider;
    this.deleteTaskNotificationHandlerProvider = deleteTaskNotificationHandlerProvider;
    this.taskStatusChangedNotificationHandlerProvider = taskStatusChangedNotificationHandlerProvider;
    this.taskAssigneeChangedNotificationHandlerProvider = taskAssigneeChangedNotificationHandlerProvider;
    this.taskTitleChangedNotificationHandlerProvider = taskTitleChangedNotificationHandlerProvider;
    this.taskDescriptionChangedNotificationHandlerProvider = taskDescriptionChangedNotificationHandlerProvider;
    this.taskEndDateChangedNotificationHandlerProvider = taskEndDateChangedNotificationHandlerProvider;
    this.taskStartDateChangedNotificationHandlerProvider = taskStartDateChangedNotificationHandlerProvider;
    this.timeblockDateChangedNotificationHandlerProvider = timeblockDateChangedNotificationHandlerProvider;
    this.subtaskAddedNotificationHandlerProvider = subtaskAddedNotificationHandlerProvider;
    this.subtaskDeletedNotificationHandlerProvider = subtaskDeletedNotificationHandlerProvider;
    this.fileAddedNotificationHandlerProvider = fileAddedNotificationHandlerProvider;
    this.createEventNotificationHandlerProvider = createEventNotificationHandlerProvider;
    this.deleteEventNotificationHandlerProvider = deleteEventNotificationHandlerProvider;
    this.eventDateChangedNotificationHandlerProvider = eventDateChangedNotificationHandlerProvider;
    this.eventTitleChangedNotificationHandlerProvider = eventTitleChangedNotificationHandlerProvider;
    this.eventDescriptionChangedNotificationHandlerProvider = eventDescriptionChangedNotificationHandlerProvider;
    this.eventLocationChangedNotificationHandlerProvider = eventLocationChangedNotificationHandlerProvider;
    this.eventParticipantChangedNotificationHandlerProvider = eventParticipantChangedNotificationHandlerProvider;
    this.eventOrganiserChangedNotificationHandlerProvider = eventOrganiserChangedNotificationHandlerProvider;
    this.workspaceParticipantTeamChangedEventNotificationHandlerProvider = workspaceParticipantTeamChangedEventNotificationHandlerProvider;
    this.workspaceParticipantInvitedEventNotificationHandlerProvider = workspaceParticipantInvitedEventNotificationHandlerProvider;
    this.workspaceParticipantInviteAcceptedEventNotificationHandlerProvider = workspaceParticipantInviteAcceptedEventNotificationHandlerProvider;
    this.workspaceParticipantInviteDeclinedEventNotificationHandlerProvider = workspaceParticipantInviteDeclinedEventNotificationHandlerProvider;
    this.workspaceParticipantDeletedEventNotificationHandlerProvider = workspaceParticipantDeletedEventNotificationHandlerProvider;
    this.projectParticipantInvitedNotificationHandlerProvider = projectParticipantInvitedNotificationHandlerProvider;
    this.projectParticipantInviteAcceptedNotificationHandlerProvider = projectParticipantInviteAcceptedNotificationHandlerProvider;
    this.projectParticipantInviteDeclinedNotificationHandlerProvider = projectParticipantInviteDeclinedNotificationHandlerProvider;
    this.projectChangeOwnerNotificationHandlerProvider = projectChangeOwnerNotificationHandlerProvider;
    this.projectParticipantAddedNotificationHandlerProvider = projectParticipantAddedNotificationHandlerProvider;
    this.projectParticipantDeletedNotificationHandlerProvider = projectParticipantDeletedNotificationHandlerProvider;
  }

  /**
   * Static factory with the same 35 parameters, in the same order, as the constructor; it returns
   * the injector typed only as MembersInjector, so callers depend on the interface rather than on
   * this class.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<EventReminderNotificationHandler> eventReminderHandlerProvider,
      Provider<CreateTaskNotificationHandler> createTaskReminderHandlerProvider,
      Provider<CreateTaskChatMessageNotificationHandler> createTaskChatMessageNotificationHandlerProvider,
      Provider<CreateScheduledEventChatMessageNotificationHandler> createScheduledEventChatMessageNotificationHandlerProvider,
      Provider<DeleteTaskNotificationHandler> deleteTaskNotificationHandlerProvider,
      Provider<TaskStatusChangedNotificationHandler> taskStatusChangedNotificationHandlerProvider,
      Provider<TaskAssigneeChangedNotificationHandler> taskAssigneeChangedNotificationHandlerProvider,
      Provider<TaskTitleChangedNotificationHandler> taskTitleChangedNotificationHandlerProvider,
      Provider<TaskDescriptionChangedNotificationHandler> taskDescriptionChangedNotificationHandlerProvider,
      Provider<TaskEndDateChangedNotificationHandler> taskEndDateChangedNotificationHandlerProvider,
      Provider<TaskStartDateChangedNotificationHandler> taskStartDateChangedNotificationHandlerProvider,
      Provider<TimeblockDateChangedNotificationHandler> timeblockDateChangedNotificationHandlerProvider,
      Provider<SubtaskAddedNotificationHandler> subtaskAddedNotificationHandlerProvider,
      Provider<SubtaskDeletedNotificationHandler> subtaskDeletedNotificationHandlerProvider,
      Provider<FileAddedNotificationHandler> fileAddedNotificationHandlerProvider,
      Provider<CreateEventNotificationHandler> createEventNotificationHandlerProvider,
      Provider<DeleteEventNotificationHandler> deleteEventNotificationHandlerProvider,
      Provider<EventDateChangedNotificationHandler> eventDateChangedNotificationHandlerProvider,
      Provider<EventTitleChangedNotificationHandler> eventTitleChangedNotificationHandlerProvider,
      Provider<EventDescriptionChangedNotificationHandler> eventDescriptionChangedNotificationHandlerProvider,
      Provider<EventLocationChangedNotificationHandler> eventLocationChangedNotificationHandlerProvider,
      Provider<EventParticipantChangedNotificationHandler> eventParticipantChangedNotificationHandlerProvider,
      Provider<EventOrganiserChangedNotificationHandler> eventOrganiserChangedNotificationHandlerProvider,
      Provider<WorkspaceParticipantTeamChangedEventNotificationHandler> workspaceParticipantTeamChangedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInvitedEventNotificationHandler> workspaceParticipantInvitedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInviteAcceptedEventNotificationHandler> workspaceParticipantInviteAcceptedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantInviteDeclinedEventNotificationHandler> workspaceParticipantInviteDeclinedEventNotificationHandlerProvider,
      Provider<WorkspaceParticipantDeletedEventNotificationHandler> workspaceParticipantDeletedEventNotificationHandlerProvider,
      Provider<ProjectParticipantInvitedNotificationHandler> projectParticipantInvitedNotificationHandlerProvider,
      Provider<ProjectParticipantInviteAcceptedNotificationHandler> projectParticipantInviteAcceptedNotificationHandlerProvider,
      Provider<ProjectParticipantInviteDeclinedNotificationHandler> projectParticipantInviteDeclinedNotificationHandlerProvider,
      Provider<ProjectChangeOwnerNotificationHandler> projectChangeOwnerNotificationHandlerProvider,
      Provider<ProjectParticipantAddedNotificationHandler> projectParticipantAddedNotificationHandlerProvider,
      Provider<ProjectParticipantDeletedNotificationHandler> projectParticipantDeletedNotificationHandlerProvider) {
    // Builds a new injector on every call; create keeps no cache, so two calls with the same
    // providers give two separate injectors that behave alike.
    return new MyFirebaseMessagingService_MembersInjector(loginRepositoryProvider, eventReminderHandlerProvider, createTaskReminderHandlerProvider, createTaskChatMessageNotificationHandlerProvider, createScheduledEventChatMessageNotificationHandlerProvider, deleteTaskNotificationHandlerProvider, taskStatusChangedNotificationHandlerProvider, taskAssigneeChangedNotificationHandlerProvider, taskTitleChangedNotificationHandlerProvider, taskDescriptionChangedNotificationHandlerProvider, taskEndDateChangedNotificationHandlerProvider, taskStartDateChangedNotificationHandlerProvider, timeblockDateChangedNotificationHandlerProvider, subtaskAddedNotificationHandlerProvider, subtaskDeletedNotificationHandlerProvider, fileAddedNotificationHandlerProvider, createEventNotificationHandlerProvider, deleteEventNotificationHandlerProvider, eventDateChangedNotificationHandlerProvider, eventTitleChangedNotificationHandlerProvider, eventDescriptionChangedNotificationHandlerProvider, eventLocationChangedNotificationHandlerProvider, eventParticipantChangedNotificationHandlerProvider, eventOrganiserChangedNotificationHandlerProvider, workspaceParticipantTeamChangedEventNotificationHandlerProvider, workspaceParticipantInvitedEventNotificationHandlerProvider, workspaceParticipantInviteAcceptedEventNotificationHandlerProvider, workspaceParticipantInviteDeclinedEventNotificationHandlerProvider, workspaceParticipantDeletedEventNotificationHandlerProvider, projectParticipantInvitedNotificationHandlerProvider, projectParticipantInviteAcceptedNotificationHandlerProvider, projectParticipantInviteDeclinedNotificationHandlerProvider, projectChangeOwnerNotificationHandlerProvider, projectParticipantAddedNotificationHandlerProvider, projectParticipantDeletedNotificationHandlerProvider);
  }

  /**
   * Each call fetches a value from every provider and writes it into the given service, so calling
   * it twice on the same object overwrites each field with whatever the providers return the
   * second time. Whether that is the same object or a new one depends on how each binding is
   * scoped, not on this method.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Trace with a null instance: loginRepositoryProvider.get() still runs first, because Java
    // evaluates arguments before the call, then injectLoginRepository throws a
    // NullPointerException on the field write and no later provider is asked.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    // If any provider from here on throws, every field before it has already been set in this
    // call, and every field after it keeps whatever value it held before injectMembers started.
    injectEventReminderHandler(instance, eventReminderHandlerProvider.get());
    injectCreateTaskReminderHandler(instance, createTaskReminderHandlerProvider.get());
    injectCreateTaskChatMessageNotificationHandler(instance, createTaskChatMessageNotificationHandlerProvider.get());
    injectCreateScheduledEventChatMessageNotificationHandler(instance, createScheduledEventChatMessageNotificationHandlerProvider.get());
    injectDeleteTaskNotificationHandler(instance, deleteTaskNotificationHandlerProvider.get());
    injectTaskStatusChangedNotificationHandler(instance, taskStatusChangedNotificationHandlerProvider.get());
    injectTaskAssigneeChangedNotificationHandler(instance, taskAssigneeChangedNotificationHandlerProvider.get());
    injectTaskTitleChangedNotificationHandler(instance, taskTitleChangedNotificationHandlerProvider.get());
    injectTaskDescriptionChangedNotificationHandler(instance, taskDescriptionChangedNotificationHandlerProvider.get());
    injectTaskEndDateChangedNotificationHandler(instance, taskEndDateChangedNotificationHandlerProvider.get());
    injectTaskStartDateChangedNotificationHandler(instance, taskStartDateChangedNotificationHandlerProvider.get());
    injectTimeblockDateChangedNotificationHandler(instance, timeblockDateChangedNotificationHandlerProvider.get());
    injectSubtaskAddedNotificationHandler(instance, subtaskAddedNotificationHandlerProvider.get());
    injectSubtaskDeletedNotificationHandler(instance, subtaskDeletedNotificationHandlerProvider.get());
    injectFileAddedNotificationHandler(instance, fileAddedNotificationHandlerProvider.get());
    // None of these handlers is passed to another during injection, so this order only controls
    // the sequence of get() calls and field writes.
    injectCreateEventNotificationHandler(instance, createEventNotificationHandlerProvider.get());
    injectDeleteEventNotificationHandler(instance, deleteEventNotificationHandlerProvider.get());
    injectEventDateChangedNotificationHandler(instance, eventDateChangedNotificationHandlerProvider.get());
    injectEventTitleChangedNotificationHandler(instance, eventTitleChangedNotificationHandlerProvider.get());
    injectEventDescriptionChangedNotificationHandler(instance, eventDescriptionChangedNotificationHandlerProvider.get());
    injectEventLocationChangedNotificationHandler(instance, eventLocationChangedNotificationHandlerProvider.get());
    injectEventParticipantChangedNotificationHandler(instance, eventParticipantChangedNotificationHandlerProvider.get());
    injectEventOrganiserChangedNotificationHandler(instance, eventOrganiserChangedNotificationHandlerProvider.get());
    injectWorkspaceParticipantTeamChangedEventNotificationHandler(instance, workspaceParticipantTeamChangedEventNotificationHandlerProvider.get());
    injectWorkspaceParticipantInvitedEventNotificationHandler(instance, workspaceParticipantInvitedEventNotificationHandlerProvider.get());
    injectWorkspaceParticipantInviteAcceptedEventNotificationHandler(instance, workspaceParticipantInviteAcceptedEventNotificationHandlerProvider.get());
    injectWorkspaceParticipantInviteDeclinedEventNotificationHandler(instance, workspaceParticipantInviteDeclinedEventNotificationHandlerProvider.get());
    injectWorkspaceParticipantDeletedEventNotificationHandler(instance, workspaceParticipantDeletedEventNotificationHandlerProvider.get());
    injectProjectParticipantInvitedNotificationHandler(instance, projectParticipantInvitedNotificationHandlerProvider.get());
    injectProjectParticipantInviteAcceptedNotificationHandler(instance, projectParticipantInviteAcceptedNotificationHandlerProvider.get());
    injectProjectParticipantInviteDeclinedNotificationHandler(instance, projectParticipantInviteDeclinedNotificationHandlerProvider.get());
    injectProjectChangeOwnerNotificationHandler(instance, projectChangeOwnerNotificationHandlerProvider.get());
    injectProjectParticipantAddedNotificationHandler(instance, projectParticipantAddedNotificationHandlerProvider.get());
    // Final write; only once this returns have all 35 fields been assigned for this call.
    injectProjectParticipantDeletedNotificationHandler(instance, projectParticipantDeletedNotificationHandlerProvider.get());
  }

  /**
   * Writes straight into the service's loginRepository field, which therefore cannot be private or
   * final in MyFirebaseMessagingService; both classes share a package, so package-private access
   * is enough. The value is stored without any check, so a null repository is accepted as is.
   */
  public static void injectLoginRepository(MyFirebaseMessagingService instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  /**
   * Public and static, so a caller can set this single field without building an injector or
   * touching the other thirty-four fields.
   */
  public static void injectEventReminderHandler(MyFirebaseMessagingService instance,
      EventReminderNotificationHandler eventReminderHandler) {
    instance.eventReminderHandler = eventReminderHandler;
  }

  /**
   * Accepts a CreateTaskNotificationHandler and stores it in createTaskReminderHandler, so that
   * service field must be declared with a type that can hold a CreateTaskNotificationHandler.
   */
  public static void injectCreateTaskReminderHandler(MyFirebaseMessagingService instance,
      CreateTaskNotificationHandler createTaskReminderHandler) {
    instance.createTaskReminderHandler = createTaskReminderHandler;
  }

  /**
   * Each inject method is one unconditional field write, so a second call simply replaces the
   * earlier value with no notice to the service.
   */
  public static void injectCreateTaskChatMessageNotificationHandler(
      MyFirebaseMessagingService instance,
      CreateTaskChatMessageNotificationHandler createTaskChatMessageNotificationHandler) {
    instance.createTaskChatMessageNotificationHandler = createTaskChatMessageNotificationHandler;
  }

  /**
   * Stores the reference itself, not a copy, so the service and whoever else holds the object
   * returned by the provider share the same handler.
   */
  public static void injectCreateScheduledEventChatMessageNotificationHandler(
      MyFirebaseMessagingService instance,
      CreateScheduledEventChatMessageNotificationHandler createScheduledEventChatMessageNotificationHandler) {
    instance.createScheduledEventChatMessageNotificationHandler = createScheduledEventChatMessageNotificationHandler;
  }

  /**
   * Returns nothing and has no way to report failure other than the NullPointerException raised
   * when instance is null.
   */
  public static void injectDeleteTaskNotificationHandler(MyFirebaseMessagingService instance,
      DeleteTaskNotificationHandler deleteTaskNotificationHandler) {
    instance.deleteTaskNotificationHandler = deleteTaskNotificationHandler;
  }

  /**
   * Depends only on its two arguments and on no injector field, which is why it, like every inject
   * method here, can be static.
   */
  public static void injectTaskStatusChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TaskStatusChangedNotificationHandler taskStatusChangedNotificationHandler) {
    instance.taskStatusChangedNotificationHandler = taskStatusChangedNotificationHandler;
  }

  /**
   * Sets the assignee-change handler; if injectMembers stopped at an earlier provider, this field
   * keeps its prior value until this runs.
   */
  public static void injectTaskAssigneeChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TaskAssigneeChangedNotificationHandler taskAssigneeChangedNotificationHandler) {
    instance.taskAssigneeChangedNotificationHandler = taskAssigneeChangedNotificationHandler;
  }

  /**
   * Same single-assignment pattern; the parameter name matches the service field name, which is
   * how each inject method pairs with its field.
   */
  public static void injectTaskTitleChangedNotificationHandler(MyFirebaseMessagingService instance,
      TaskTitleChangedNotificationHandler taskTitleChangedNotificationHandler) {
    instance.taskTitleChangedNotificationHandler = taskTitleChangedNotificationHandler;
  }

  /**
   * Sets the task description handler; the injector never reads this field back, so it has no view
   * of what the service later does with it.
   */
  public static void injectTaskDescriptionChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TaskDescriptionChangedNotificationHandler taskDescriptionChangedNotificationHandler) {
    instance.taskDescriptionChangedNotificationHandler = taskDescriptionChangedNotificationHandler;
  }

  /**
   * Writes the end-date handler; the start-date handler is set by the next method and the two are
   * stored independently, with nothing here tying them together.
   */
  public static void injectTaskEndDateChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TaskEndDateChangedNotificationHandler taskEndDateChangedNotificationHandler) {
    instance.taskEndDateChangedNotificationHandler = taskEndDateChangedNotificationHandler;
  }

  /**
   * Sets the start-date handler; it runs after the end-date one in injectMembers only because of
   * the field order.
   */
  public static void injectTaskStartDateChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TaskStartDateChangedNotificationHandler taskStartDateChangedNotificationHandler) {
    instance.taskStartDateChangedNotificationHandler = taskStartDateChangedNotificationHandler;
  }

  /**
   * Stores the timeblock date handler in the service; the call goes through no provider, so it can
   * also be used with a handler built by any other means.
   */
  public static void injectTimeblockDateChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      TimeblockDateChangedNotificationHandler timeblockDateChangedNotificationHandler) {
    instance.timeblockDateChangedNotificationHandler = timeblockDateChangedNotificationHandler;
  }

  /**
   * Sets the subtask-added handler; paired with the deleted variant below, each in its own field.
   */
  public static void injectSubtaskAddedNotificationHandler(MyFirebaseMessagingService instance,
      SubtaskAddedNotificationHandler subtaskAddedNotificationHandler) {
    instance.subtaskAddedNotificationHandler = subtaskAddedNotificationHandler;
  }

  /**
   * Sets the subtask-deleted handler; a null argument here leaves the field null with no error
   * raised.
   */
  public static void injectSubtaskDeletedNotificationHandler(MyFirebaseMessagingService instance,
      SubtaskDeletedNotificationHandler subtaskDeletedNotificationHandler) {
    instance.subtaskDeletedNotificationHandler = subtaskDeletedNotificationHandler;
  }

  /**
   * Writes the file-added handler, the last of the task-related fields filled before the event
   * group.
   */
  public static void injectFileAddedNotificationHandler(MyFirebaseMessagingService instance,
      FileAddedNotificationHandler fileAddedNotificationHandler) {
    instance.fileAddedNotificationHandler = fileAddedNotificationHandler;
  }

  /**
   * Sets the event creation handler, first of the event-change group written by injectMembers.
   */
  public static void injectCreateEventNotificationHandler(MyFirebaseMessagingService instance,
      CreateEventNotificationHandler createEventNotificationHandler) {
    instance.createEventNotificationHandler = createEventNotificationHandler;
  }

  /**
   * Sets the event deletion handler; separate from the create handler above, so each can be
   * replaced on its own.
   */
  public static void injectDeleteEventNotificationHandler(MyFirebaseMessagingService instance,
      DeleteEventNotificationHandler deleteEventNotificationHandler) {
    instance.deleteEventNotificationHandler = deleteEventNotificationHandler;
  }

  /**
   * Stores the event date handler; the matching task date handlers live in different fields and
   * are set earlier.
   */
  public static void injectEventDateChangedNotificationHandler(MyFirebaseMessagingService instance,
      EventDateChangedNotificationHandler eventDateChangedNotificationHandler) {
    instance.eventDateChangedNotificationHandler = eventDateChangedNotificationHandler;
  }

  /**
   * Stores the event title handler; no validation or conversion happens on the way in.
   */
  public static void injectEventTitleChangedNotificationHandler(MyFirebaseMessagingService instance,
      EventTitleChangedNotificationHandler eventTitleChangedNotificationHandler) {
    instance.eventTitleChangedNotificationHandler = eventTitleChangedNotificationHandler;
  }

  /**
   * Stores the event description handler by direct assignment; since the write happens from
   * outside the service, the field must stay visible within the package for this to compile.
   */
  public static void injectEventDescriptionChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      EventDescriptionChangedNotificationHandler eventDescriptionChangedNotificationHandler) {
    instance.eventDescriptionChangedNotificationHandler = eventDescriptionChangedNotificationHandler;
  }

  /**
   * Stores the event location handler; like the rest, it overwrites rather than merges with any
   * existing value.
   */
  public static void injectEventLocationChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      EventLocationChangedNotificationHandler eventLocationChangedNotificationHandler) {
    instance.eventLocationChangedNotificationHandler = eventLocationChangedNotificationHandler;
  }

  /**
   * Stores the event participant handler, one of the two event fields about people, next to the
   * organiser one below.
   */
  public static void injectEventParticipantChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      EventParticipantChangedNotificationHandler eventParticipantChangedNotificationHandler) {
    instance.eventParticipantChangedNotificationHandler = eventParticipantChangedNotificationHandler;
  }

  /**
   * Stores the event organiser handler, the last event field written before the workspace group.
   */
  public static void injectEventOrganiserChangedNotificationHandler(
      MyFirebaseMessagingService instance,
      EventOrganiserChangedNotificationHandler eventOrganiserChangedNotificationHandler) {
    instance.eventOrganiserChangedNotificationHandler = eventOrganiserChangedNotificationHandler;
  }

  /**
   * Sets the team-change handler, the first of the five workspace participant fields filled in
   * order.
   */
  public static void injectWorkspaceParticipantTeamChangedEventNotificationHandler(
      MyFirebaseMessagingService instance,
      WorkspaceParticipantTeamChangedEventNotificationHandler workspaceParticipantTeamChangedEventNotificationHandler) {
    instance.workspaceParticipantTeamChangedEventNotificationHandler = workspaceParticipantTeamChangedEventNotificationHandler;
  }

  /**
   * Sets the workspace invite handler; the accepted and declined outcomes use their own fields set
   * by the next two methods.
   */
  public static void injectWorkspaceParticipantInvitedEventNotificationHandler(
      MyFirebaseMessagingService instance,
      WorkspaceParticipantInvitedEventNotificationHandler workspaceParticipantInvitedEventNotificationHandler) {
    instance.workspaceParticipantInvitedEventNotificationHandler = workspaceParticipantInvitedEventNotificationHandler;
  }

  /**
   * Sets the handler for accepted workspace invitations; it is written independently of the invite
   * handler above.
   */
  public static void injectWorkspaceParticipantInviteAcceptedEventNotificationHandler(
      MyFirebaseMessagingService instance,
      WorkspaceParticipantInviteAcceptedEventNotificationHandler workspaceParticipantInviteAcceptedEventNotificationHandler) {
    instance.workspaceParticipantInviteAcceptedEventNotificationHandler = workspaceParticipantInviteAcceptedEventNotificationHandler;
  }

  /**
   * Sets the handler for declined workspace invitations; nothing here checks that the invite
   * fields are filled first.
   */
  public static void injectWorkspaceParticipantInviteDeclinedEventNotificationHandler(
      MyFirebaseMessagingService instance,
      WorkspaceParticipantInviteDeclinedEventNotificationHandler workspaceParticipantInviteDeclinedEventNotificationHandler) {
    instance.workspaceParticipantInviteDeclinedEventNotificationHandler = workspaceParticipantInviteDeclinedEventNotificationHandler;
  }

  /**
   * Sets the workspace participant deletion handler, closing the workspace group before the
   * project fields.
   */
  public static void injectWorkspaceParticipantDeletedEventNotificationHandler(
      MyFirebaseMessagingService instance,
      WorkspaceParticipantDeletedEventNotificationHandler workspaceParticipantDeletedEventNotificationHandler) {
    instance.workspaceParticipantDeletedEventNotificationHandler = workspaceParticipantDeletedEventNotificationHandler;
  }

  /**
   * Sets the project invite handler; the project group mirrors the workspace group with invite,
   * accept, decline and delete entries plus owner-change and added entries.
   */
  public static void injectProjectParticipantInvitedNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectParticipantInvitedNotificationHandler projectParticipantInvitedNotificationHandler) {
    instance.projectParticipantInvitedNotificationHandler = projectParticipantInvitedNotificationHandler;
  }

  /**
   * Sets the handler for accepted project invitations, stored in its own field.
   */
  public static void injectProjectParticipantInviteAcceptedNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectParticipantInviteAcceptedNotificationHandler projectParticipantInviteAcceptedNotificationHandler) {
    instance.projectParticipantInviteAcceptedNotificationHandler = projectParticipantInviteAcceptedNotificationHandler;
  }

  /**
   * Sets the handler for declined project invitations; a direct call here leaves every other field
   * untouched.
   */
  public static void injectProjectParticipantInviteDeclinedNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectParticipantInviteDeclinedNotificationHandler projectParticipantInviteDeclinedNotificationHandler) {
    instance.projectParticipantInviteDeclinedNotificationHandler = projectParticipantInviteDeclinedNotificationHandler;
  }

  /**
   * Sets the owner-change handler for projects; the value is kept by reference with no copy.
   */
  public static void injectProjectChangeOwnerNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectChangeOwnerNotificationHandler projectChangeOwnerNotificationHandler) {
    instance.projectChangeOwnerNotificationHandler = projectChangeOwnerNotificationHandler;
  }

  /**
   * Sets the project participant-added handler, the second to last field written by injectMembers.
   */
  public static void injectProjectParticipantAddedNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectParticipantAddedNotificationHandler projectParticipantAddedNotificationHandler) {
    instance.projectParticipantAddedNotificationHandler = projectParticipantAddedNotificationHandler;
  }

  /**
   * Sets the project participant deletion handler, the final field in the sequence; after
   * injectMembers reaches this point without an exception, the service holds a value from every
   * provider.
   */
  public static void injectProjectParticipantDeletedNotificationHandler(
      MyFirebaseMessagingService instance,
      ProjectParticipantDeletedNotificationHandler projectParticipantDeletedNotificationHandler) {
    instance.projectParticipantDeletedNotificationHandler = projectParticipantDeletedNotificationHandler;
  }
}
