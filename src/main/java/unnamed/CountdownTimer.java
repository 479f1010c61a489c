package unnamed;

public class CountdownTimer extends PausableCountDownTimer {
    /**
     * Creates a timer that repeats indefinitely.
     */
    public CountdownTimer(long timestamp, long period) {
        this(timestamp, period, Integer.MAX_VALUE);
    }

    /**
     * Creates a timer that runs for a desired number of cycles.
     *
     * @param repeat The number of times this timer will iterate
     */
    public CountdownTimer(long timestamp, long period, int repeat) {
        super(timestamp, period);
        mRepeat = repeat;
    }

    /**
     * Called on each tick; does nothing here.
     */
    @Override
    public void onTick(long timeRemaining) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877511l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Called at the end of a cycle. Restarts the timer while cycles are left,
     * otherwise reports zero remaining cycles and clears the running flag.
     * @param millisUntilFinished time remaining in milliseconds
     */
    @Override
    public final void onFinish(long millisUntilFinished) {
        long _st = System.currentTimeMillis();
        if(mRepeat == Integer.MAX_VALUE) {
            haltTimer();
            updateRemaining(mRepeat);
        } else {
            mRepeat--;
            if (mRepeat > 0) {
                haltTimer();
                updateRemaining(mRepeat);
            } else {
                updateRemaining(0);
                clearPausedFlag();
            }
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877511l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Clears the running flag so the timer can be started again.
     */
    public void clearPausedFlag() {
        long _st = System.currentTimeMillis();
        mPaused2 = false;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Called with the number of cycles left; does nothing here.
     * @param repeat remaining cycles
     */
    public void updateRemaining(int repeat) {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Pauses the timer.
     * @return self
     */
    @Override
    public final synchronized PausableCountDownTimer pause() {
        long _st = System.currentTimeMillis();
        mPaused2 = false;
        PausableCountDownTimer res = super.pause();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    public void pauseTimer() {
        long _st = System.currentTimeMillis();
        pause();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Stops all cycles and resets the timer
     */
    @Override
    public final synchronized void suspend() {
        long _st = System.currentTimeMillis();
        super.suspend();
        mPaused2 = false;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877511l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Stops the current countdown and resets the timer to its starting state
     */
    @Override
    public final synchronized void reset() {
        long _st = System.currentTimeMillis();
        super.reset();
        mPaused2 = false;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877511l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Remaining cycles
     */
    private int mRepeat;

    /**
     * Indefinite cycle repeat
     */
    public final static int INDEFINITE = Integer.MAX_VALUE;

    /**
     * Whether the timer is running.
     */
    private boolean mPaused2 = false;

    /**
     * Resets the timer and starts it again.
     */
    private void haltTimer() {
        long _st = System.currentTimeMillis();
        reset();
        resume();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
    }

    /**
     * Starts the timer. Does nothing if it is already running.
     * @return self
     */
    @Override
    public final synchronized PausableCountDownTimer resume() {
        long _st = System.currentTimeMillis();
        if(mPaused2) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1758191877512l) {
                System.out.println((_et - _st) + "ms)");
            }
            return this;
        }
        mPaused2 = true;
        PausableCountDownTimer res = super.resume();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
        return res;
    }

    public void resumeTimer() {
        long _st = System.currentTimeMillis();
        resume();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1758191877512l) {
            System.out.println((_et - _st) + "ms)");
        }
    }
}
