package com.valmefen.dong.data

class LingDongWakePopWindowDataBean
