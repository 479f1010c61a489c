package unnamed

/**
 * A step with its operation.
 * The first parameter is the index of the step, the second the content of the step,
 * the last the operation.
 */
data class StepOperation(val index: Int = 0, val step: String = "", val operation: String = StringDecoder.decode(""))
