/*
 * Holds one string that cannot change; getValue returns it, and copy makes a new StringKey with
 * that value.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class StringKey extends BaseAccountProvider
{
	private final String value;

	public StringKey(@NonNull String value)
	{
		this.value = value;
	}

    @Override
	@NonNull
	public String getValue()
	{
		return value;
	}

	@NonNull
	@Override
	public BaseAccountProvider copy()
	{
		return new StringKey(value);
	}
}
