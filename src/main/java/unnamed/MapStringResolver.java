/*
 * Renames names for ASM through a string map. Each lookup key is the owner or prefix, a dot, then
 * the name, with the descriptor or suffix appended for methods and invokedynamic names. When a key
 * is missing, the name is returned unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import org.objectweb.asm.commons.Remapper;

public class MapStringResolver
    extends Remapper
{
	private final Map<String,String> map;
	
	public MapStringResolver(Map<String, String> map)
	{
		this.map = map;
	}
	
	public MapStringResolver(String varName, String value)
	{
		// Builds a map holding a single rename, keyed by varName.
		this.map = Collections.singletonMap(varName, value);
	}
	
	@Override
	public String map(final String varName)
	{
		// Returns null for any key that is not in the map.
		return this.map.get(varName);
	}

	@Override
	public String mapInvokeDynamicMethodName(String namespace, String lastName)
	{
		// The key has no owner part, so it starts with the dot: namespace "run" and lastName "()V"
		// are looked up as ".run()V".
		final String varName = "." + namespace + lastName;
		final String value = map(varName);
		return value != null ? value : namespace;
	}

	@Override
	public String mapFieldName(String first, String namespace, String lastName)
	{
		// The descriptor in lastName is left out of the key, so mapFieldName("a/B", "x", "I")
		// looks up "a/B.x".
		final String varName = first + "." + namespace;
		final String value = map(varName);
		return value != null ? value : namespace;
	}

	@Override
	public String mapMethodName(String prefix, String namespace, String suffix)
	{
		// For example, mapMethodName("a/B", "m", "(I)V") looks up "a/B.m(I)V".
		final String varName = prefix + "." + namespace + suffix;
		final String value = map(varName);
		return value != null ? value : namespace;
	}
}
