/*
 * Callback receiving a measured size, with height passed before width.
 */
package unnamed;

public interface DimensionListener {
    void onMeasured(int imageHeight, int imageWidth);
}
