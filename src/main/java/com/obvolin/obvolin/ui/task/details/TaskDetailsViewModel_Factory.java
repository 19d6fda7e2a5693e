/*
 * Builds TaskDetailsViewModel instances from eleven Providers. Nine of them supply the task,
 * timeblock, subtask, board, viewer, upload, attachment, tag and users repositories, and the other
 * two supply the Application and an AddTagState. create only stores the Providers. get() asks each
 * Provider for one value and hands all eleven to newInstance, which passes them unchanged to the
 * TaskDetailsViewModel constructor. The factory keeps no state beyond the Providers, so one
 * instance can serve many get() calls.
 */
package com.obvolin.obvolin.ui.task.details;

import android.app.Application;

import com.obvolin.obvolin.core.uploads.UploadRepository;
import com.obvolin.obvolin.domain.AttachmentRepository;
import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.SubtaskRepository;
import com.obvolin.obvolin.domain.TagRepository;
import com.obvolin.obvolin.domain.TaskRepository;
import com.obvolin.obvolin.domain.TimeblockRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.ui.tag.create.AddTagState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDetailsViewModel_Factory implements Factory<TaskDetailsViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<TimeblockRepository> timeblockRepositoryProvider;

  private final Provider<SubtaskRepository> subtaskRepositoryProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  /**
   * UploadRepository comes from the core uploads package, not from domain like the other
   * repositories here.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * Supplies the Application object, which is passed as the constructor's context argument.
   */
  private final Provider<Application> contextProvider;

  /**
   * AddTagState comes from the tag creation package, so the details view model receives that state
   * alongside the repositories.
   */
  private final Provider<AddTagState> addTagStateProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Only stores the Providers. Nothing is fetched until get(), so building the factory does not
   * obtain any dependency.
   */
  public TaskDetailsViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<SubtaskRepository> subtaskRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider, Provider<Application> contextProvider,
      Provider<AddTagState> addTagStateProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.timeblockRepositoryProvider = timeblockRepositoryProvider;
    this.subtaskRepositoryProvider = subtaskRepositoryProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.contextProvider = contextProvider;
    this.addTagStateProvider = addTagStateProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public TaskDetailsViewModel get() {
    // Fetch order follows the constructor's parameter list: task, timeblock, subtask, board,
    // viewer, upload, attachment, tag, Application, AddTagState, users. Every call asks each
    // Provider again, so an unscoped binding yields a new object for each view model.
    return newInstance(taskRepositoryProvider.get(), timeblockRepositoryProvider.get(), subtaskRepositoryProvider.get(), boardRepositoryProvider.get(), viewerRepositoryProvider.get(), uploadRepositoryProvider.get(), attachmentRepositoryProvider.get(), tagRepositoryProvider.get(), contextProvider.get(), addTagStateProvider.get(), usersRepositoryProvider.get());
  }

  /**
   * Static way to build a factory from the eleven Providers; it behaves the same as calling the
   * constructor.
   */
  public static TaskDetailsViewModel_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<SubtaskRepository> subtaskRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider, Provider<Application> contextProvider,
      Provider<AddTagState> addTagStateProvider, Provider<UsersRepository> usersRepositoryProvider) {
    return new TaskDetailsViewModel_Factory(taskRepositoryProvider, timeblockRepositoryProvider, subtaskRepositoryProvider, boardRepositoryProvider, viewerRepositoryProvider, uploadRepositoryProvider, attachmentRepositoryProvider, tagRepositoryProvider, contextProvider, addTagStateProvider, usersRepositoryProvider);
  }

  /**
   * Construction path for callers that already hold all eleven values. The parameter order mirrors
   * the TaskDetailsViewModel constructor.
   */
  public static TaskDetailsViewModel newInstance(TaskRepository taskRepository,
      TimeblockRepository timeblockRepository, SubtaskRepository subtaskRepository,
      BoardRepository boardRepository, ViewerRepository viewerRepository,
      UploadRepository uploadRepository, AttachmentRepository attachmentRepository,
      TagRepository tagRepository, Application context, AddTagState addTagState,
      UsersRepository usersRepository) {
    return new TaskDetailsViewModel(taskRepository, timeblockRepository, subtaskRepository, boardRepository, viewerRepository, uploadRepository, attachmentRepository, tagRepository, context, addTagState, usersRepository);
  }
}
