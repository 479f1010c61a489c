package unnamed;

/**
 * 为 protobuf 字符串字段包装取值：protobuf 的 setter 不接受 null，null 以空串代替
 */
public final class ProtoStringWrapper {

    private ProtoStringWrapper() {
    }

    public static String wrap(String value) {
        return value == null ? "" : value;
    }
}
