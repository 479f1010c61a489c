/*
 * Adds nothing to JsonBaseView beyond its two constructor forms.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet

class TitleBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs)
