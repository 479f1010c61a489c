/*
 * Holds TempleData, a serializable class with one background image URL.
 */
package com.torrerix.component.data

import java.io.Serializable

class GreetingCardTempleData {
    class TempleData : Serializable {
        var templeBgImg: String = ""
    }
}
