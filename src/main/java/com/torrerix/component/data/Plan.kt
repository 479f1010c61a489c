package com.torrerix.component.data

/** A plan of the plan screen's state (`PlanState`, `PlanState2`, `PlanPageState`). */
class Plan
