/*
 * Turns a filter argument of comma-separated class names into a JUnit Filter: createFilter loads
 * each named class and hands the list to the subclass's createFilterForClasses, turning a class
 * that cannot be loaded into FilterNotCreatedException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.junit.internal.Classes;
import org.junit.runner.FilterFactory;
import org.junit.runner.FilterFactoryParams;
import org.junit.runner.manipulation.Filter;

public abstract class ClassNameFilterFactory implements FilterFactory {

    @Override
    public Filter createFilter(FilterFactoryParams request) throws FilterFactory.FilterNotCreatedException {
        try {
            return createFilterForClasses(loadClasses(request.getArgs()));
        } catch (ClassNotFoundException e) {
            throw new FilterFactory.FilterNotCreatedException(e);
        }
    }

    /**
     * Receives the loaded classes in the order their names appear in the argument.
     */
    public abstract Filter createFilterForClasses(List<Class<?>> list);

    // 按逗号拆分类名并逐个加载
    private List<Class<?>> loadClasses(String each) throws ClassNotFoundException {
        List<Class<?>> result= new ArrayList<Class<?>>();
        // The first name that fails to load throws, so no partial list is returned; an empty
        // argument still splits into one empty name that is tried.
        for (String s: each.split(","))
            result.add(Classes.getClass(s));
        return result;
    }
}
