package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

/**
 * Lookup table for branching on [TorreRixAdState]: maps a state's ordinal to its case number.
 */
class AdStateSwitchMap4 {
    companion object {
        @JvmField
        val `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState` = IntArray(TorreRixAdState.values().size).also {
            it[TorreRixAdState.AD_LOADED.ordinal] = 1
            it[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
            it[TorreRixAdState.AD_CLICKED.ordinal] = 3
            it[TorreRixAdState.AD_SHOWED.ordinal] = 4
            it[TorreRixAdState.AD_CLOSED.ordinal] = 5
        }
    }
}
