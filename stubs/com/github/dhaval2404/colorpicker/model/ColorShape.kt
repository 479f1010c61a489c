/*
 * Stand-in for the colour-picker library's (com.github.dhaval2404:colorpicker, served by no registry
 * this build reaches) shape of a colour card: only the square shape, the one the app's code names.
 */
package com.github.dhaval2404.colorpicker.model

enum class ColorShape {
    SQAURE
}
