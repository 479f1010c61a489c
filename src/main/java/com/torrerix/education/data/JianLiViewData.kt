/*
 * Subclass of BaseJsonViewData with no added members.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class JianLiViewData : BaseJsonViewData()
