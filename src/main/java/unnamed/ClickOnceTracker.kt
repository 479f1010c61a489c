package unnamed

// Tracks per id whether the click callback may run before the completion resets it
object ClickOnceTracker {
    private var clicked = mutableMapOf<Int, Boolean>()

    fun runOnce(id: Int, click: () -> Unit, complete: () -> Unit) {
        if (!clicked.containsKey(id)) {
            clicked[id] = true
        }

        if (clicked[id] == true) {
            click()
            clicked[id] = false
        }

        complete()
        clicked[id] = true
    }
}
