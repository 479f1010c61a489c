package com.torrerix.education.view

enum class ImageState {
    LIT,
    UNLIT
}
