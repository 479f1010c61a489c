/*
 * Carries no state; instances can only be made through builder().build(), because both
 * constructors are private.
 */
package unnamed;

public final class RequestOptions {

    private RequestOptions() {
    }

    public static RequestOptionsBuilder builder() {
        return new RequestOptionsBuilder();
    }

    public static final class RequestOptionsBuilder {

        private RequestOptionsBuilder() {
        }

        public RequestOptions build() {
            return new RequestOptions();
        }
    }
}
