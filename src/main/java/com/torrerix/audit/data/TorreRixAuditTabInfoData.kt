package com.torrerix.audit.data

/** A tab's info handed to an `AuditTabHandler`. */
class TorreRixAuditTabInfoData
