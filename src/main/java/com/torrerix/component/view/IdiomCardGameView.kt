package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet

class IdiomCardGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs)
