/*
 * Declares nested callback interfaces for animations: one to read and set an integer speed, and
 * one timer driven by reset, start, tick and end calls given times in milliseconds.
 */
package unnamed;

/**
 * Animation callbacks and interfaces
 *
 */
public interface AnimationCallbacks {

  /** Animation speed control. */
  interface SpeedControl {

    /** return the speed of the animation. **/
    int getSpeed();

    /** set the speed of the animation. **/
    void setSpeed(int speed);

  }

  interface AnimationTimer {
    void reset();

    /** call this when animation starts. **/
    void start(long currentTimeMs);

    /** advances the animation to the given time. **/
    void tick(long currentTimeMs);

    /** call this when animation ends. **/
    void end(long currentTimeMs);
  }
}
