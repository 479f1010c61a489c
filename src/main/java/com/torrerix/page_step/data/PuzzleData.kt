package com.torrerix.page_step.data

import android.graphics.Bitmap

class PuzzleData(val index: Int, val bitmap: Bitmap)
