/*
 * View settings that add a title and a jump URL to the shared fields.
 */
package com.torrerix.component.data

class HorizontalStyle1Data : BaseJsonViewData() {
    var title: String = ""
    var jumpUrl: String = ""
}
