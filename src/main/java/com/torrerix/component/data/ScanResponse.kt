package com.torrerix.component.data

/** The server's reply to an image scan. */
class ScanResponse
