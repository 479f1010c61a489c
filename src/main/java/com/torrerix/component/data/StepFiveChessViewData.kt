/*
 * View settings that hold image URLs for the pve and pvp entries, plus the authentication
 * background and its success, not-audited and failure pictures.
 */
package com.torrerix.component.data

class StepFiveChessViewData : BaseJsonViewData() {
    var pveImgUrl: String = ""
    var pvpImgUrl: String = ""
    var authenticationBgImgUrl: String = ""
    var authenticationSuccessImgUrl: String = ""
    var authenticationIsNotAuditImgUrl: String = ""
    var authenticationFailureImgUrl: String = ""
}
