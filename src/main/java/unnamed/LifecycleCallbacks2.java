package unnamed;

/**
 * Lifecycle callbacks.
 */
public interface LifecycleCallbacks2 {

    /** On Started callback. */
    void onStart();

    /** On paused callback. */
    void onPause();

    /** On resumed callback; */
	void onResume();

	/** On stopped callback. */
	void onStop();

}
