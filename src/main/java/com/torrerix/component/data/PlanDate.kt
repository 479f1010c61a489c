package com.torrerix.component.data

/** A day of the plan screen's weeks; 2024-01-01, the default, is a Monday, day 1 of its week. */
class PlanDate(val year: Int, val month: Int, val day: Int, val dayOfWeek: Int)
