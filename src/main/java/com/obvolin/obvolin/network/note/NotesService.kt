/*
 * Reads and changes notes through an Apollo GraphQL client and returns RxJava streams. getNotes
 * watches the notes query for a user space, writes each returned note to the cache and maps each
 * response to a Data value. Each mutation method makes a random transaction id, records it with
 * the note id in the shared transactionIds subject, and sends it with the mutation. Create and
 * move emit ViewerRepository.UPDATE_SUBJECT once the call completes.
 */
package com.obvolin.obvolin.network.note

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.watch
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Note.CreateNoteMutation
import com.obvolin.obvolin.Note.DeleteNoteMutation
import com.obvolin.obvolin.Note.RestoreNoteMutation
import com.obvolin.obvolin.Note.UpdateNoteMutation
import com.obvolin.obvolin.Queries.NotesQuery
import com.obvolin.obvolin.core.Data
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.id
import com.obvolin.obvolin.extensions.isProject
import com.obvolin.obvolin.extensions.isTeam
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.writeNote
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.model.toDomainReferenceType
import com.obvolin.obvolin.network.NetworkService
import com.obvolin.obvolin.type.CreateNoteInput
import com.obvolin.obvolin.type.DeleteNoteInput
import com.obvolin.obvolin.type.DomainReferenceType
import com.obvolin.obvolin.type.RestoreNoteInput
import com.obvolin.obvolin.type.UpdateNoteInput
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.asObservable
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * transactionIds is whichever subject is bound under the name TransactionIds, shared by every
 * caller of this singleton.
 */
@Singleton
class NotesService @Inject constructor(
    val apolloClient: ApolloClient,
    val networkService: NetworkService,
    @Named(value = "TransactionIds")
    private val transactionIds: BehaviorSubject<MutableMap<String, MutableList<String>>>,
) {

    /**
     * Emits again on each new response while the watch lasts, and subscribes on the io scheduler.
     */
    fun getNotes(userSpace: UserSpace): Observable<Data<List<NoteF>>> {
        return apolloClient.query(NotesQuery(
            userSpace.id(),
            userSpace.toDomainReferenceType()
        ))
            .watch()
            .asObservable()
            .subscribeOn(Schedulers.io())
            .doOnNext { response ->
                response.data?.notes?.forEach { note ->
                    apolloClient.writeNote(note.noteF)
                }
            }
            .map {
                // A response without data becomes Data(isError = true), a normal value, instead of
                // an onError signal.
                if (it.data != null) {
                    // Data with a null notes list gives an empty list.
                    Data(it.data?.notes.orEmpty().map { note ->
                        note.noteF
                    })
                } else {
                    Data(isError = true)
                }
            }
    }

    fun createNote(note: NoteF, userSpace: UserSpace): Completable {
        val transactionId = UUID.randomUUID().toString()
        // The entry is added as soon as this method is called, even if the returned Completable is
        // never subscribed.
        transactionIds.addEntry(transactionId, note.id)
        // apply acts on the Single itself, so writeNote puts the local note in the cache at call
        // time, before the request is sent, and the server result does not change this write.
        return apolloClient.mutation(
            CreateNoteMutation(
                transaction = Optional.present(transactionId),
                input = CreateNoteInput(
                    content = note.content,
                    id = Optional.present(note.id),
                    refId = userSpace.id(),
                    refType = userSpace.toDomainReferenceType(),
                    title = note.title
                )
            )
        ).rxSingle()
            .apply { apolloClient.writeNote(note) }
            .toCompletable { it.createNote }
            .doOnComplete {
                // Runs only on success, so a failed mutation emits nothing here.
                ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            }
    }

    /**
     * soft is always sent as a present value, and the given note is written to the cache at call
     * time, as in createNote.
     */
    fun deleteNote(note: NoteF, soft: Boolean): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, note.id)
        return apolloClient.mutation(
            DeleteNoteMutation(
                transaction = Optional.present(transactionId),
                input = DeleteNoteInput(note.id, Optional.present(soft))
            )
        ).rxSingle()
            .apply { apolloClient.writeNote(note) }
            .toCompletable { it.deleteNote }
    }

    /**
     * Follows deleteNote's flow, with only the note id as input and no viewer update.
     */
    fun restoreNote(note: NoteF): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, note.id)
        return apolloClient.mutation(
            RestoreNoteMutation(
                transaction = Optional.present(transactionId),
                input = RestoreNoteInput(note.id)
            )
        ).rxSingle()
            .apply { apolloClient.writeNote(note) }
            .toCompletable { it.restoreNote }
    }

    /**
     * Sends only changed fields, since an equal field becomes null and presentIfNotNull leaves it
     * absent. With titles "Plan" and "Plan" and contents "a" and "b", only content = "b" is sent.
     * The cache gets note, not oldNote.
     */
    fun updateNote(oldNote: NoteF, note: NoteF): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, note.id)
        return apolloClient.mutation(
            UpdateNoteMutation(
                transaction = Optional.present(transactionId),
                input = UpdateNoteInput(
                    id = note.id,
                    title = Optional.presentIfNotNull(if (oldNote.title == note.title) null else note.title),
                    content = Optional.presentIfNotNull(if (oldNote.content == note.content) null else note.content)
                )
            )
        ).rxSingle()
            .apply { apolloClient.writeNote(note) }
            .toCompletable { it.updateNote }
    }

    /**
     * Leaves the cache untouched and sets only refId and refType, so title and content stay
     * absent.
     */
    fun updateNoteUserSpace(note: NoteF, selectedUserSpace: UserSpaceShort): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, note.id)
        // isTeam is checked before isProject, so a space for which both hold is sent as TEAM. Any
        // other space falls back to WORKSPACE.
        return apolloClient.mutation(
            UpdateNoteMutation(
                transaction = transactionId.toOptional(),
                input = UpdateNoteInput(
                    id = note.id,
                    refId = selectedUserSpace.id().toOptional(),
                    refType = (if (selectedUserSpace.isTeam()) DomainReferenceType.TEAM
                    else if (selectedUserSpace.isProject()) DomainReferenceType.PROJECT
                    else DomainReferenceType.WORKSPACE).toOptional()
                )
            )
        ).rxSingle().toCompletable { it.updateNote }
            .doOnComplete {
                // As in createNote, this runs only after the mutation completes.
                ViewerRepository.UPDATE_SUBJECT.onNext(Unit)
            }
    }

}
