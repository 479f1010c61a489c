/*
 * Extends BaseJsonViewData with image URLs for photo search, text search and four authentication
 * states.
 */
package com.torrerix.education.data

import com.torrerix.component.data.BaseJsonViewData

class SearchQuestionsViewData : BaseJsonViewData() {
    var photoSearchImgUrl: String = ""
    var textSearchImgUrl: String = ""
    var authenticationBgImgUrl: String = ""
    var authenticationSuccessImgUrl: String = ""
    var authenticationIsNotAuditImgUrl: String = ""
    var authenticationFailureImgUrl: String = ""
    /**
     * Nullable, so a missing value (null) stays distinct from a count of 0.
     */
    var takePhotoCount: Int? = null
}
