package com.torrerix.component.data

class CrashRedPacketData : BaseJsonViewData()
