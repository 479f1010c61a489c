/*
 * View settings that add an integer type and a quiz image URL.
 */
package com.torrerix.component.data

class KnowledgeQuizViewData : BaseJsonViewData() {
    var type: Int = 0
    var quizImgUrl: String = ""
}
