/*
 * Closed set of plan states: four data-free objects and six data classes carrying a month, a Plan
 * or an int.
 */
package unnamed

import com.torrerix.component.data.Plan

sealed class PlanState2 {
    object Idle: PlanState2()
    object Loading: PlanState2()
    object Finished: PlanState2()
    object Refresh: PlanState2()

    data class MonthSelected(val selectedMonth: Int): PlanState2()
    data class PlanSelected(val plan: Plan): PlanState2()
    data class PlanChanged(val plan: Plan): PlanState2()
    data class PlanConfirmed(val plan: Plan): PlanState2()
    data class OperateState(val operate: Int): PlanState2()
    /**
     * Pairs a PlanState with a Plan, defaulting to a fresh Plan().
     */
    data class ComponentPlan(val activeComponent: PlanState, val plan: Plan = Plan()): PlanState2()
}
