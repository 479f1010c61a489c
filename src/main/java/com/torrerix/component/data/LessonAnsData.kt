package com.torrerix.component.data

/** Settings of the arithmetic lesson picker; [type] is the kind of sums handed to the question screen. */
class LessonAnsData : BaseJsonViewData() {
    var type: Int = 0
}
