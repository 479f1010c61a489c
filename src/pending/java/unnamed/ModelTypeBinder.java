/*
 * Binds ModelVisitor models by calling visit with this binder, so the visitor drives the binding.
 */
package unnamed;

public class ModelTypeBinder extends TypeBinderBase<ModelVisitor> {
    @Override
    public Class<ModelVisitor> getModelClass() {
        return ModelVisitor.class;
    }

    @Override
    public void bindModel(ModelVisitor bean) {
        bean.visit(this);
    }
}
