/*
 * View settings that add an image URL and the text shown in a dialog.
 */
package com.torrerix.component.data

class CustomerServiceViewData : BaseJsonViewData() {
    var imgUrl: String = ""
    var dialogText: String = ""
}
