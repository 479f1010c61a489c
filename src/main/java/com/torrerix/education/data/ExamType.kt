/*
 * Ten exam categories, with None first at ordinal 0.
 */
package com.torrerix.education.data

enum class ExamType {
    None, Computer, SpringCloud, Teacher, StepMusic, GoldTopEXM1, GoldTopEXM4, TIKU1, TIKU2, TIKU3
}
