/*
 * Receives three integer axis readings; RotationDetector passes them as float sensor values
 * truncated to int.
 */
package unnamed

/**
 * 陀螺仪转动回调：三个轴的转动读数
 */
interface RotationCallback {
    fun onRotation(x: Int, y: Int, z: Int)
}
