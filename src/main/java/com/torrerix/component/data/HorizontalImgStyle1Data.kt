/*
 * One image item with its URL and jump URL, both empty by default.
 */
package com.torrerix.component.data

class HorizontalImgStyle1Data {
    var url: String = ""
    var jumpUrl: String = ""
}
