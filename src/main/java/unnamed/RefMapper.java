package unnamed;

import java.util.Map;

import org.eclipse.jgit.lib.Ref;

/**
 * 映射 refs 结果。
 */
public interface RefMapper {
    public static final RefMapper INSTANCE = NoOpMapTransform.INSTANCE2;

    /**
     * 原样返回传入的映射。
     */
    static Map identity(Map map) {
        return map;
    }

    /**
     * @param refs 名称到引用的映射。
     * @return 映射后的名称到引用的映射。
     */
    Map<String, Ref> mapRefs(Map<String, Ref> refs);

}
