package com.torrerix.component.data

class FloatingRedPacketData : BaseJsonViewData()
