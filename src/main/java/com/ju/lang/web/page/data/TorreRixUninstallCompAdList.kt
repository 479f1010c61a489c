/*
 * Wraps a nullable BusinessAdData list; callers must handle both null and empty.
 */
package com.ju.lang.web.page.data

import com.relax.game.business.data.BusinessAdData

data class TorreRixUninstallCompAdList(
    val commonUninstallCompAdConfigList: List<BusinessAdData>?
)
