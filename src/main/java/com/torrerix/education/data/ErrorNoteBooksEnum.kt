package com.torrerix.education.data

enum class ErrorNoteBooksEnum {
    IDIOMS_PICK_GAME_LOAD, KNOWLEDGE_RUN_GAME_LOAD, NATIVE_LOAD
}
