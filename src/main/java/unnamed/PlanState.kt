/*
 * Closed set of plan states; only PlanSelected carries a Plan, which defaults to a new one.
 */
package unnamed

import com.torrerix.component.data.Plan

sealed class PlanState {
    object Ready : PlanState()
    object Loading : PlanState()
    object Error : PlanState()
    data class PlanSelected(val plan: Plan = Plan()) : PlanState()
    object Closed : PlanState()
    object Idle : PlanState()
}
