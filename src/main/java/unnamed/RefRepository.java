package unnamed;

import java.util.Collection;
import java.util.Map;

import org.eclipse.jgit.lib.Ref;

/**
 * 
 * Ref 储存库 <br>
 * 
 *
 */
public interface RefRepository extends AutoCloseable {
	/**
	 * @return    版本库的名称 <br>
	 */
	String getName();

	/**
	 * @return    用于访问版本库的地址 <br>
	 */
	String getPath();

	/**
	 * @return    版本库中包含的所有 ref <br>
	 */
	Collection<Ref> getRefList();

	/**
	 * @return    ref 和名称的映射 <br>
	 */
	Map<String, Ref> getRefMap();

	/**
	 * 通过名称查找 <br>
	 * 
	 * @param name    查找的名字 <br>
	 * @return    找到的结果 <br>
	 */
	Ref findRef(String name);

	@Override
	void close();
}
