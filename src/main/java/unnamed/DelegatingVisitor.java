/*
 * Forms a chain of visitors. Every visit method passes its arguments unchanged to the next visitor
 * in delegate, or does nothing when delegate is null, so a subclass can override only the calls it
 * handles and call super to keep the chain going. The api level is checked and fixed once in the
 * constructor, while delegate stays public and can be replaced later.
 */
package unnamed;

public abstract class DelegatingVisitor{

    public final int api;

    /**
     * Null ends the chain; every visit call then becomes a no-op.
     */
    public DelegatingVisitor delegate;

    public void visitEnd(){
        if (delegate!= null){
            delegate.visitEnd();
        }
    }


    /**
     * The varargs array is passed on as the same array object.
     */
    public void visitNestMembers(String outValue,String... innorValue){
        if (delegate!= null){
            delegate.visitNestMembers(outValue,innorValue);
        }

    }
    public void visitNestHost(String toGroup){
        if (delegate!= null){
            delegate.visitNestHost(toGroup);
        }
    }


    public void visitInnerClass(String toPackageType,int errorType,String filenameForError){
        if (delegate!= null){
            delegate.visitInnerClass(toPackageType, errorType, filenameForError);
        }
    }


    public void visitMethodCall(String currentValue,int position,String... args){
        if (delegate!= null){
            delegate.visitMethodCall(currentValue, position, args);
        }
    }


    public void visitDynamicCall(String configKey,int position,String... args){
        if (delegate!= null){
            delegate.visitDynamicCall(configKey,position,args);
        }
    }


    public void visitSource(String appId){
        if (delegate!= null){
            delegate.visitSource(appId);
        }
    }


    public void visitModule(String appId){
        if (delegate!= null){
            delegate.visitModule(appId);
        }
    }


    /**
     * Starts a chain with no next visitor; the api value is still validated by the other
     * constructor.
     */
    public DelegatingVisitor(int configKey){
        this(configKey,null);
    }

    // Only the ASM7 (458752) and ASM6 (393216) api levels are accepted
    public DelegatingVisitor(int currentValue,DelegatingVisitor first){
       if (currentValue == 458752 || currentValue == 393216){
           api = currentValue;
           delegate = first;
       }else throw new IllegalArgumentException("Unsupported api " + currentValue);
    }
}
