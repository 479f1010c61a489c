package com.torrerix.component.data

/** The server's reply to a weather query (`WeatherApi`, `WeatherApi2`). */
class WeatherResponse
