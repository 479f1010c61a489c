/*
 * Declares a cursor stepped by next, with an adjustable offset and limit, a size, reset and
 * cloning.
 */
package unnamed;

public interface IntCursor {
    boolean next();

	int getOffset();

	void setOffset(int offset);

	int skip(int num);

	int getLimit();

	void setLimit(int limit);

	int size();

	void reset();

	boolean isValid();

	IntCursor clone() throws CloneNotSupportedException;

}
