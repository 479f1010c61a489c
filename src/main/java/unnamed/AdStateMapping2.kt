package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

// Ordinal lookup tables for switching over TorreRixAdState.
object AdStateMapping2 {
    @JvmField
    val `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState` = IntArray(TorreRixAdState.values().size)

    @JvmField
    val `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$`: IntArray

    @JvmField
    val `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$`: IntArray

    init {
        val state = TorreRixAdState.AD_LOADED
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState`[state.ordinal] = 1
        val state1 = TorreRixAdState.VIDEO_FINISH
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState`[state1.ordinal] = 2
        val state2 = TorreRixAdState.SKIPPED_VIDEO
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState`[state2.ordinal] = 3
        val state3 = TorreRixAdState.AD_CLOSED
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState`[state3.ordinal] = 4
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$` = IntArray(TorreRixAdState.values().size)
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$`[state.ordinal] = 1
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$`[TorreRixAdState.AD_LOAD_FAIL.ordinal] = 2
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$` = IntArray(TorreRixAdState.values().size)
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$`[state.ordinal] = 1
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$`[state1.ordinal] = 2
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$`[state2.ordinal] = 3
        `$SwitchMap$com$ju$lang$ad$constants$TorreRixAdState$$`[state3.ordinal] = 4
    }
}
