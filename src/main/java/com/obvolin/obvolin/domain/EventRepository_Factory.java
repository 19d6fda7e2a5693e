/*
 * Produces EventRepository objects for Dagger from seventeen Providers: an EventService,
 * SharedPreferences, ten subscription handlers, an ApolloClient, the Application, an
 * ApolloSubscriptionClientHolder, a TagCacheHelper and a CommentsCacheHelper. The constructor and
 * create() only store these providers, so nothing is resolved before get(). get() resolves all
 * seventeen in one fixed order and passes them positionally to newInstance(), which forwards them
 * unchanged to the EventRepository constructor. Every hand-off is positional, but each of the
 * seventeen types is distinct, so an argument placed in the wrong slot fails to compile instead of
 * silently swapping two dependencies.
 */
package com.obvolin.obvolin.domain;

import android.app.Application;
import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder;
import com.obvolin.obvolin.network.event.EventService;
import com.obvolin.obvolin.network.event.handlers.AttachmentCreateSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.AttachmentDeleteSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.NoteCreateSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.ProjectCreatedSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.ScheduledEventCreateSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.TaskCreateSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.TeamCreatedSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.TimeblockCreateSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.UserChangesSubscriptionHandler;
import com.obvolin.obvolin.network.event.handlers.WorkspaceCreateSubscriptionHandler;
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper;
import com.obvolin.obvolin.storage.tag.TagCacheHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRepository_Factory implements Factory<EventRepository> {
  // Heads every list in this class, matching the first parameter of the EventRepository
  // constructor.
  private final Provider<EventService> eventServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // First of the ten handler providers; each handler type has its own field, so adding a handler
  // means a new field plus a new parameter in the constructor, create() and newInstance(), and a
  // new argument in get().
  private final Provider<TaskCreateSubscriptionHandler> taskCreateSubscriptionHandlerProvider;

  private final Provider<ScheduledEventCreateSubscriptionHandler> scheduledEventCreateSubscriptionHandlerProvider;

  private final Provider<TimeblockCreateSubscriptionHandler> timeblockCreateSubscriptionHandlerProvider;

  private final Provider<NoteCreateSubscriptionHandler> noteCreateSubscriptionHandlerProvider;

  private final Provider<ProjectCreatedSubscriptionHandler> projectCreatedSubscriptionHandlerProvider;

  private final Provider<TeamCreatedSubscriptionHandler> teamCreatedSubscriptionHandlerProvider;

  private final Provider<WorkspaceCreateSubscriptionHandler> workspaceCreateSubscriptionHandlerProvider;

  private final Provider<UserChangesSubscriptionHandler> userChangesSubscriptionHandlerProvider;

  private final Provider<AttachmentCreateSubscriptionHandler> attachmentCreateSubscriptionHandlerProvider;

  private final Provider<AttachmentDeleteSubscriptionHandler> attachmentDeleteSubscriptionHandlerProvider;

  // Supplies the plain ApolloClient; the subscription client holder comes from apolloProvider
  // further down, and the two reach the repository as separate arguments.
  private final Provider<ApolloClient> apolloClientProvider;

  // Typed as Application although named as a context; the repository receives the application
  // object in its context parameter.
  private final Provider<Application> contextProvider;

  // Despite the name, this yields an ApolloSubscriptionClientHolder rather than an ApolloClient,
  // and it maps to the apollo parameter of newInstance().
  private final Provider<ApolloSubscriptionClientHolder> apolloProvider;

  // The two cache helper providers close every list, tag helper before comments helper.
  private final Provider<TagCacheHelper> tagCacheHelperProvider;

  private final Provider<CommentsCacheHelper> commentsCacheHelperProvider;

  public EventRepository_Factory(Provider<EventService> eventServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TaskCreateSubscriptionHandler> taskCreateSubscriptionHandlerProvider,
      Provider<ScheduledEventCreateSubscriptionHandler> scheduledEventCreateSubscriptionHandlerProvider,
      Provider<TimeblockCreateSubscriptionHandler> timeblockCreateSubscriptionHandlerProvider,
      Provider<NoteCreateSubscriptionHandler> noteCreateSubscriptionHandlerProvider,
      Provider<ProjectCreatedSubscriptionHandler> projectCreatedSubscriptionHandlerProvider,
      Provider<TeamCreatedSubscriptionHandler> teamCreatedSubscriptionHandlerProvider,
      Provider<WorkspaceCreateSubscriptionHandler> workspaceCreateSubscriptionHandlerProvider,
      Provider<UserChangesSubscriptionHandler> userChangesSubscriptionHandlerProvider,
      Provider<AttachmentCreateSubscriptionHandler> attachmentCreateSubscriptionHandlerProvider,
      Provider<AttachmentDeleteSubscriptionHandler> attachmentDeleteSubscriptionHandlerProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Application> contextProvider,
      Provider<ApolloSubscriptionClientHolder> apolloProvider,
      Provider<TagCacheHelper> tagCacheHelperProvider,
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    // Only stores references; a null provider passed here goes unnoticed until get() calls it.
    this.eventServiceProvider = eventServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.taskCreateSubscriptionHandlerProvider = taskCreateSubscriptionHandlerProvider;
    this.scheduledEventCreateSubscriptionHandlerProvider = scheduledEventCreateSubscriptionHandlerProvider;
    this.timeblockCreateSubscriptionHandlerProvider = timeblockCreateSubscriptionHandlerProvider;
    this.noteCreateSubscriptionHandlerProvider = noteCreateSubscriptionHandlerProvider;
    this.projectCreatedSubscriptionHandlerProvider = projectCreatedSubscriptionHandlerProvider;
    this.teamCreatedSubscriptionHandlerProvider = teamCreatedSubscriptionHandlerProvider;
    this.workspaceCreateSubscriptionHandlerProvider = workspaceCreateSubscriptionHandlerProvider;
    this.userChangesSubscriptionHandlerProvider = userChangesSubscriptionHandlerProvider;
    this.attachmentCreateSubscriptionHandlerProvider = attachmentCreateSubscriptionHandlerProvider;
    this.attachmentDeleteSubscriptionHandlerProvider = attachmentDeleteSubscriptionHandlerProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.contextProvider = contextProvider;
    this.apolloProvider = apolloProvider;
    this.tagCacheHelperProvider = tagCacheHelperProvider;
    this.commentsCacheHelperProvider = commentsCacheHelperProvider;
  }

  @Override
  public EventRepository get() {
    // Resolves the seventeen providers left to right, from eventServiceProvider to
    // commentsCacheHelperProvider, and each call yields a fresh EventRepository holding whatever
    // each provider returns at that moment. If the eighth lookup, the project handler, throws, no
    // repository is built and the remaining nine providers are never asked.
    return newInstance(eventServiceProvider.get(), sharedPreferencesProvider.get(), taskCreateSubscriptionHandlerProvider.get(), scheduledEventCreateSubscriptionHandlerProvider.get(), timeblockCreateSubscriptionHandlerProvider.get(), noteCreateSubscriptionHandlerProvider.get(), projectCreatedSubscriptionHandlerProvider.get(), teamCreatedSubscriptionHandlerProvider.get(), workspaceCreateSubscriptionHandlerProvider.get(), userChangesSubscriptionHandlerProvider.get(), attachmentCreateSubscriptionHandlerProvider.get(), attachmentDeleteSubscriptionHandlerProvider.get(), apolloClientProvider.get(), contextProvider.get(), apolloProvider.get(), tagCacheHelperProvider.get(), commentsCacheHelperProvider.get());
  }

  // Static entry point that wraps the seventeen providers in a new factory; it does the same as
  // calling the constructor directly.
  public static EventRepository_Factory create(Provider<EventService> eventServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TaskCreateSubscriptionHandler> taskCreateSubscriptionHandlerProvider,
      Provider<ScheduledEventCreateSubscriptionHandler> scheduledEventCreateSubscriptionHandlerProvider,
      Provider<TimeblockCreateSubscriptionHandler> timeblockCreateSubscriptionHandlerProvider,
      Provider<NoteCreateSubscriptionHandler> noteCreateSubscriptionHandlerProvider,
      Provider<ProjectCreatedSubscriptionHandler> projectCreatedSubscriptionHandlerProvider,
      Provider<TeamCreatedSubscriptionHandler> teamCreatedSubscriptionHandlerProvider,
      Provider<WorkspaceCreateSubscriptionHandler> workspaceCreateSubscriptionHandlerProvider,
      Provider<UserChangesSubscriptionHandler> userChangesSubscriptionHandlerProvider,
      Provider<AttachmentCreateSubscriptionHandler> attachmentCreateSubscriptionHandlerProvider,
      Provider<AttachmentDeleteSubscriptionHandler> attachmentDeleteSubscriptionHandlerProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Application> contextProvider,
      Provider<ApolloSubscriptionClientHolder> apolloProvider,
      Provider<TagCacheHelper> tagCacheHelperProvider,
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    return new EventRepository_Factory(eventServiceProvider, sharedPreferencesProvider, taskCreateSubscriptionHandlerProvider, scheduledEventCreateSubscriptionHandlerProvider, timeblockCreateSubscriptionHandlerProvider, noteCreateSubscriptionHandlerProvider, projectCreatedSubscriptionHandlerProvider, teamCreatedSubscriptionHandlerProvider, workspaceCreateSubscriptionHandlerProvider, userChangesSubscriptionHandlerProvider, attachmentCreateSubscriptionHandlerProvider, attachmentDeleteSubscriptionHandlerProvider, apolloClientProvider, contextProvider, apolloProvider, tagCacheHelperProvider, commentsCacheHelperProvider);
  }

  // Builds the repository from objects that are already resolved, bypassing the providers
  // entirely; the caller must supply all seventeen in the constructor's order.
  public static EventRepository newInstance(EventService eventService,
      SharedPreferences sharedPreferences,
      TaskCreateSubscriptionHandler taskCreateSubscriptionHandler,
      ScheduledEventCreateSubscriptionHandler scheduledEventCreateSubscriptionHandler,
      TimeblockCreateSubscriptionHandler timeblockCreateSubscriptionHandler,
      NoteCreateSubscriptionHandler noteCreateSubscriptionHandler,
      ProjectCreatedSubscriptionHandler projectCreatedSubscriptionHandler,
      TeamCreatedSubscriptionHandler teamCreatedSubscriptionHandler,
      WorkspaceCreateSubscriptionHandler workspaceCreateSubscriptionHandler,
      UserChangesSubscriptionHandler userChangesSubscriptionHandler,
      AttachmentCreateSubscriptionHandler attachmentCreateSubscriptionHandler,
      AttachmentDeleteSubscriptionHandler attachmentDeleteSubscriptionHandler,
      ApolloClient apolloClient, Application context, ApolloSubscriptionClientHolder apollo,
      TagCacheHelper tagCacheHelper, CommentsCacheHelper commentsCacheHelper) {
    // Forwards every argument unchanged, so context and apollo arrive in the positions the
    // EventRepository constructor declares for them.
    return new EventRepository(eventService, sharedPreferences, taskCreateSubscriptionHandler, scheduledEventCreateSubscriptionHandler, timeblockCreateSubscriptionHandler, noteCreateSubscriptionHandler, projectCreatedSubscriptionHandler, teamCreatedSubscriptionHandler, workspaceCreateSubscriptionHandler, userChangesSubscriptionHandler, attachmentCreateSubscriptionHandler, attachmentDeleteSubscriptionHandler, apolloClient, context, apollo, tagCacheHelper, commentsCacheHelper);
  }
}
