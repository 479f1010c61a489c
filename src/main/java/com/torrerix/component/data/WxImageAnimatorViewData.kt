package com.torrerix.component.data

class WxImageAnimatorViewData : BaseJsonViewData()
