package com.torrerix.page_step.data

enum class ActionTypeData {
    NULL, AUDIO_TIPS, AUDIO_NEXT, IDIOM_GUESS, IDIOM_DIFFERENT
}
