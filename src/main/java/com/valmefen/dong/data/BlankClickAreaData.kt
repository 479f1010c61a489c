package com.valmefen.dong.data

class BlankClickAreaData
