/*
 * View settings that add one image URL, empty by default, to the shared fields.
 */
package com.torrerix.component.data

class ChouQianBaseData(var imgUrl: String = "") : BaseJsonViewData()
