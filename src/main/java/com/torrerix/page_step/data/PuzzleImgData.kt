package com.torrerix.page_step.data

import android.widget.ImageView

class PuzzleImgData(var index: Int, val image: ImageView)
