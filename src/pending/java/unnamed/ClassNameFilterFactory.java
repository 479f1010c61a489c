package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.runner.FilterFactory;

public abstract class ClassNameFilterFactory implements FilterFactory {

    @Override
    public Filter createFilter(FilterRequest request) throws FilterFactory.FilterNotCreatedException {
        try {
            return createFilterForClasses(loadClasses(request.getClassNames()));
        } catch (ClassNotFoundException e) {
            throw new FilterFactory.FilterNotCreatedException(e);
        }
    }

    public abstract Filter createFilterForClasses(List<Class<?>> list);

    // 按逗号拆分类名并逐个加载
    private List<Class<?>> loadClasses(String each) throws ClassNotFoundException {
        List<Class<?>> result= new ArrayList<Class<?>>();
        for (String s: each.split(","))
            result.add(ClassLoaderHelper.loadClass(s));
        return result;
    }
}
