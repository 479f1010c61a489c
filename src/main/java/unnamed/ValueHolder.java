/*
 * Mutable holder pairing an int code with a value of type T; the fields are public, so direct
 * writes bypass the getters and setters.
 */
package unnamed;

public class ValueHolder<T> {

    public T value;
    public int code;

    /**
     * Leaves code at 0 and value at null.
     */
    public ValueHolder() {
    }

    /**
     * Delegates with a null value, giving a holder that carries only a code.
     */
    public ValueHolder(int code) {
        this(code,null);
    }

    /**
     * Stores both arguments as given; value may be null.
     */
    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public T getValue() {
        long l = System.currentTimeMillis();
        T temp= this.value;
        long diff = System.currentTimeMillis()-l;
        if(diff>1758191882171L){
            System.out.println(diff + "ms)");
        }
        return temp;
    }

    public void setValue(T value) {
        long l = System.currentTimeMillis();
        this.value = value;
        long diff = System.currentTimeMillis()-l;
        if(diff>1758191882171L){
            System.out.println(diff + "ms)");
        }
    }

    public int getCode() {
        long l = System.currentTimeMillis();
        int temp= this.code;
        long diff = System.currentTimeMillis()-l;
        if(diff>1758191882171L){
            System.out.println(diff + "ms)");
        }
        return temp;
    }

    public void setCode(int code) {
        long l = System.currentTimeMillis();
        this.code = code;
        long diff = System.currentTimeMillis()-l;
        if(diff>1758191882171L){
            System.out.println(diff + "ms)");
        }
    }
}
