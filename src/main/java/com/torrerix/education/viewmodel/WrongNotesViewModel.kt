package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.db.notes.WrongNotesDao
import kotlinx.coroutines.launch

/**
 * 错题本：科目、错题与图片的读写，以及编辑状态
 */
class WrongNotesViewModel(private val dao: WrongNotesDao) : ViewModel() {

    enum class ActionMode { Add, Edit, Preview }

    val subjectList: LiveData<MutableList<SubjectWithNoteCount>> =
        dao.observeSubjectsWithNoteCount().map { it.toMutableList() }

    val isEditState = MutableLiveData(false)

    val allSelected = MutableLiveData(false)

    val defaultData = MutableLiveData<MutableList<WrongNotesDefaultData>>()

    val actionMode = MutableLiveData(ActionMode.Add)

    private val subjectId = MutableLiveData<Long>()

    val notesWithSubject: LiveData<List<WrongNoteWithPicturesAndSubject>> =
        subjectId.switchMap { dao.observeNotesBySubject(it) }

    private val noteId = MutableLiveData<Long>()

    val noteDetails: LiveData<WrongNoteWithPicturesAndSubject> =
        MediatorLiveData<WrongNoteWithPicturesAndSubject>().apply {
            addSource(noteId.switchMap { dao.observeNoteDetails(it) }) { if (it != null) value = it }
        }

    fun addSubject() {
        isEditState.value = isEditState.value != true
    }

    fun selectAll() {
        allSelected.value = allSelected.value != true
    }

    fun setMode(mode: ActionMode) {
        actionMode.value = mode
    }

    fun insertSubject(subject: WrongNotesSubjectEntity) {
        viewModelScope.launch { dao.appendSubject(subject) }
    }

    fun deleteSubject(subject: WrongNotesSubjectEntity) {
        viewModelScope.launch { dao.deleteSubjectAndReorder(subject) }
    }

    fun updateListIndex(list: List<SubjectWithNoteCount>) {
        viewModelScope.launch { dao.updateSubjects(list.map { it.subject }) }
    }

    fun loadNotes(id: Long) {
        subjectId.value = id
    }

    fun loadNote(id: Long) {
        noteId.value = id
    }

    fun addNote(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onSuccess: () -> Unit) {
        viewModelScope.launch {
            dao.insertNoteWithPictures(note, pictures)
            onSuccess()
        }
    }

    fun updateNote(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onSuccess: () -> Unit) {
        viewModelScope.launch {
            dao.updateNoteWithPictures(note, pictures)
            onSuccess()
        }
    }

    fun deleteNote(note: WrongNotesEntity) {
        viewModelScope.launch { dao.deleteNote(note) }
    }

    fun removePicture(picture: WrongNotesPictureEntity) {
        viewModelScope.launch { dao.deletePicture(picture.id) }
    }
}
