/*
 * View settings that add a type string to the shared theme fields.
 */
package com.torrerix.component.data

class GreetingCardTempleViewData : BaseJsonViewData() {
    var type: String = ""
}
