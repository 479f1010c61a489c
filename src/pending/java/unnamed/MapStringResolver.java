package unnamed;

import java.util.Collections;
import java.util.Map;

public class MapStringResolver
    extends StringResolver
{
	private final Map<String,String> map;
	
	public MapStringResolver(Map<String, String> map)
	{
		this.map = map;
	}
	
	public MapStringResolver(String varName, String value)
	{
		this.map = Collections.singletonMap(varName, value);
	}
	
	@Override
	public String get(final String varName)
	{
		return this.map.get(varName);
	}

	@Override
	public String resolveQualified(String namespace, String lastName)
	{
		final String varName = "." + namespace + lastName;
		final String value = get(varName);
		return value != null ? value : namespace;
	}

	@Override
	public String resolveDotted(String first, String namespace, String lastName)
	{
		final String varName = first + "." + namespace;
		final String value = get(varName);
		return value != null ? value : namespace;
	}

	@Override
	public String resolveSuffixed(String prefix, String namespace, String suffix)
	{
		final String varName = prefix + "." + namespace + suffix;
		final String value = get(varName);
		return value != null ? value : namespace;
	}
}
