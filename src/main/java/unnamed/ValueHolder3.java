/*
 * Request type whose outgoing side uses the EncryptingStringProcessor created with each instance,
 * returned on every call, while getResponseCipher always returns null, so responses have no
 * cipher.
 */
package unnamed;

public class ValueHolder3<T> extends JsonRequest<T> {
    private StringDecoder2 value = new EncryptingStringProcessor();

    @Override
    public StringDecoder2 getResponseCipher() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881812L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public StringDecoder2 getRequestCipher() {
        long startTime = System.currentTimeMillis();
        StringDecoder2 retval = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881812L) {
            System.out.println(elapsed + "ms)");
        }
        return retval;
    }
}
