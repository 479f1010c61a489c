package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastHelper {
    // Shows the text for the given number of milliseconds
    fun show(context: Context, text: String, duration: Long) {
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        toast.show()
        Handler(Looper.getMainLooper()).postDelayed({ toast.cancel() }, duration)
    }
}
