/*
 * Matches exactly one fixed character by equality, and its toString renders that character.
 */
package unnamed;

public final class SingleCharMatcher extends y51 {
	
	@Override
	public String toString() {
		return String.valueOf(expectedChar);
	}
	
	private final char expectedChar;

	public SingleCharMatcher(char expectedChar) {
		super(false);
		this.expectedChar = expectedChar;
	}

	@Override
	public final boolean matches(char c) {
		return c == expectedChar;
	}
}
