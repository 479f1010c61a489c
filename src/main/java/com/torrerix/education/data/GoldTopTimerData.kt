package com.torrerix.education.data

import java.io.Serializable

data class GoldTopTimerData(
    var name: String,
    var beizhu: String,
    var endTime: Dateinfo,
) : Serializable
