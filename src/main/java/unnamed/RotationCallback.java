package unnamed;

/**
 * 转动回调：陀螺仪测到手机转动时回调三个轴的角速度（度/秒）
 */
public interface RotationCallback {
    void onRotation(int x, int y, int z);
}
