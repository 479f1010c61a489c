/*
 * The request whose code CodeResultListener passes on; it reads no member of it.
 */
package unnamed;

public class CodeRequest {
}
