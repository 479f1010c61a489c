package com.torrerix.component.data

/** The server's reply to a random lot draw (`ChouApi.fetchRandom`). */
class ChouData
