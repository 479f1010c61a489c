/*
 * Defines five int state codes, 0 through 4, listed out of numeric order.
 */
package unnamed;

public class StateConstants {

	public static final int STATE_NONE = 0;
	/**
	 * Declared before STATE_FIRST but holds 2, so the values, not the declaration order, give the
	 * sequence.
	 */
	public static final int STATE_SECOND = 2;
	public static final int STATE_FIRST = 1;
	public static final int STATE_THIRD = 3;
	public static final int STATE_FOURTH =  4;
}
