/*
 * An idiom shown with its origin, explanation and introduction, all empty by default.
 */
package com.torrerix.component.data

class CleverSmartSayingShowData {
    var idiom: String = ""
    var origin: String = ""
    var explanation: String = ""
    var introduction: String = ""
}
