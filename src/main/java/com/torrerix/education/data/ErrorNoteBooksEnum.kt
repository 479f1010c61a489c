/*
 * Three note sources, each carrying a type string that StringDecoder.decode returns when the enum
 * class initializes.
 */
package com.torrerix.education.data

import unnamed.StringDecoder

enum class ErrorNoteBooksEnum(val type: String) {
    IDIOMS_PICK_GAME_LOAD(StringDecoder.decode("")), KNOWLEDGE_RUN_GAME_LOAD(StringDecoder.decode("")), NATIVE_LOAD(StringDecoder.decode(""))
}
