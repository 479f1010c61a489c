package unnamed;

import androidx.annotation.RestrictTo;

/**
 * 模块内部API接口
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnly {
}
