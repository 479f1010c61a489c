package com.torrerix.component.data

/** A picture taken for a question search. */
class TakePictureData
