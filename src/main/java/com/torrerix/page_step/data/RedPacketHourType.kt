package com.torrerix.page_step.data

enum class RedPacketHourType {
    MINUTE_5, MINUTE_15, MINUTE_30, HOUR_1, HOUR_2
}
