/*
 * Holds one user's settings and state as plain mutable properties: location and blacklisted-city
 * flags, registration and attribution channels, account cancellation options, notice text,
 * installed package names and insurance configuration codes. It has no logic of its own.
 */
package unnamed

/**
 * Every property has a default, so an empty constructor call works. Note that isNatureChannel
 * starts true and attributionCount starts at 1, while isLogicNature stays null until set, which is
 * distinct from false. As a data class, its equals and hashCode compare all of these properties,
 * including the lists.
 */
data class MaterialInfo2 (
        var status:Boolean = false,

        var city:String? = null,

        /**省份*/
        var province:String? = null,

        /**中奖方案**/
        var winningIdea:String? = null,

        /**注册渠道*/
        var marketingPlatform:String? = null,

        /**创意ID*/
        var materialId:String? = null,

        var materialAccountId:String? = null,
        /**是否允许注销**/
        var isCancelAccount:Boolean = false,
        /**是否可以注销**/
        var isCanCancel:Boolean = false,
        /**注销时间*/
        var applyCancelTime:Long? = null,

        var isShowNotice:Boolean = false,

        var noticeContent:String? = null,

        var noticeTitle:String? = null,

        /**渠道***/
        var activityChannel:String? = null,
        /**当前用户所属日常任务通道**/
        var isNatureChannel:Boolean = true,
        /**是否属于复投归因**/
        var attributionType:Int = 0,


        //复投归因使用
        var attributionCount:Int = 1,

        //复投归因使用
        var isAttributionSuccess:Boolean = false,

        //当前所在市
        var currentCity:String? = null,

        //当前所在市是否是黑名单城市
        var currentCityIsBlack:Boolean = false,

        //已安装包列表
        var packageNameList:List<String>? = null,

        var tongDunTimeout: Long = 0,

        var isLogicNature: Boolean? = null,

        //车险配置code
        var code:Int = 0,

        //车险配置code对应的投保类型
        var customizeCodeList: List<String>? = null

)
