/*
 * Holds the UI state of a plan page: the active component, the selected date, the picker state,
 * and the dates and plans for last, this and next week. All week lists start empty.
 */
package unnamed

import com.torrerix.component.data.Plan
import com.torrerix.component.data.PlanDate

data class PlanPageState(
    val activeComponent: PlanState = PlanState.Idle,
    val selectedPlanDate: PlanDate = PlanDate(2024, 1, 1, 1),
    val pickerUiState: Year = Year(),
    val thisWeekDate: List<PlanDate> = emptyList(),
    val lastWeekDate: List<PlanDate> = emptyList(),
    val nextWeekDate: List<PlanDate> = emptyList(),
    val lastWeek: List<Plan> = emptyList(),
    val thisWeek: List<Plan> = emptyList(),
    val nextWeek: List<Plan> = emptyList()
)
