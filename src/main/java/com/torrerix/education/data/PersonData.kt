/*
 * Plain Serializable class rather than a data class, so equality is by identity. The five
 * constructor values become mutable properties under new names.
 */
package com.torrerix.education.data

import java.io.Serializable

class PersonData(
    jobObjective: JobObjective,
    educationExp: EducationExp,
    workExp: WorkExp,
    projectExp: MutableList<String>,
    hobby: MutableList<String>,
) : Serializable {
    /**
     * Holds the passed objects themselves, so later edits to them show here.
     */
    var job = jobObjective
    var education = educationExp
    var work = workExp
    var skills = projectExp
    var hobbies = hobby
    var name: String = ""
    var gander: Int = -1
    var age: Int = 0
    var phNumber: String = ""
    var email: String = ""
    var weChat: String = ""
    var comment: String = ""
    var self: String = ""
    var photoImgUrl: String = ""
}
