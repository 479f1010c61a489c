package com.valmefen.dong.constant

enum class OutsideActivityType
