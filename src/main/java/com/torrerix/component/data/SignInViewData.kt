package com.torrerix.component.data

class SignInViewData : BaseJsonViewData()
