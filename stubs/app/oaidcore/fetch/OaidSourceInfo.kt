// Stand-in for the OAID SDK's choice of source for a context: the device's own provider.
package app.oaidcore.fetch

import android.content.Context
import app.oaidcore.source.DeviceOaidSource
import app.oaidcore.source.OaidSource

class OaidSourceInfo(context: Context) {
    val source: OaidSource = DeviceOaidSource(context)
}
