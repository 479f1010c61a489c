package com.torrerix.component.data

/** The body of an image scan request (`ImageScanApi.scanImage`). */
class ScanRequest
