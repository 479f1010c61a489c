package unnamed

import com.torrerix.audit.data.TorreRixAuditTabInfoData

abstract class AuditTabHandler {
    abstract fun handle(tabData: TorreRixAuditTabInfoData): ItemHolder
}
