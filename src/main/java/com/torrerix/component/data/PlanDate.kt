package com.torrerix.component.data

/** A day of the plan screen's weeks (`PlanPageState`'s default is `PlanDate(2024, 1, 1, 1)`); nothing reads its values. */
class PlanDate(year: Int, month: Int, day: Int, dayOfWeek: Int)
