// Stand-in for the CSJ (Pangle) ad SDK's result builder (its classes were renamed into this package): a call's
// code, message, success and values.
package unnamed;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Collects fields through chained setters; build copies them, so later setter calls don't change a
 * built Result.
 */
public class ResultBuilder {
    private int code;
    private String message;
    private boolean success;
    private ValueSet values;

    public static ResultBuilder create() {
        return new ResultBuilder();
    }

    public ResultBuilder code(int code) {
        this.code = code;
        return this;
    }

    public ResultBuilder message(String message) {
        this.message = message;
        return this;
    }

    public ResultBuilder success(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder values(ValueSet values) {
        this.values = values;
        return this;
    }

    public Result build() {
        int code = this.code;
        String message = this.message;
        boolean success = this.success;
        ValueSet values = this.values;
        return new Result() {
            public int code() {
                return code;
            }

            public String message() {
                return message;
            }

            public boolean isSuccess() {
                return success;
            }

            public ValueSet values() {
                return values;
            }
        };
    }
}
