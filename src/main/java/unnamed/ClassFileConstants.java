/*
 * Holds shared class-file constants of two kinds: named integers and the attribute name strings
 * that can appear in a class file's attribute tables. All are static finals, and the class has no
 * state or behaviour of its own. The integers are named only after their values, and their order
 * is arbitrary, mixed in with the strings. Two pairs of integer names share a value.
 */
package unnamed;
import org.objectweb.asm.Opcodes;

/**
 * Every field is a static final with a constant initializer, so the compiler inlines each value
 * into the code that reads it. Changing a value here therefore takes effect only in classes that
 * are recompiled against the new one.
 */
public final class ClassFileConstants implements Opcodes {
    /**
     * Each INT_ name spells out its own value. Changing a number without renaming the constant
     * leaves the name stating the wrong value at every place it is read.
     */
    public static final int INT_201 = 201;
    public static final int INT_32 = 32;
    public static final int INT_36 = 36;
    public static final int INT_206 = 206;
    /**
     * Each string constant is an attribute name as stored in a class file. It must match that name
     * character for character, case included.
     */
    public static final String ENCLOSING_METHOD_ATTR = "EnclosingMethod";
    public static final String RUNTIME_INVISIBLE_ANNOTATIONS_ATTR = "RuntimeInvisibleAnnotations";
    public static final int INT_210 = 210;
    public static final int INT_37 = 37;
    public static final String DEPRECATED_ATTR = "Deprecated";
    public static final int INT_42 = 42;
    public static final String LINE_NUMBER_TABLE_ATTR = "LineNumberTable";
    public static final int INT_44 = 44;
    public static final String MODULE_MAIN_CLASS_ATTR = "ModuleMainClass";
    public static final int INT_220 = 220;
    public static final String STACK_MAP_TABLE_ATTR = "StackMapTable";
    public static final int INT_38 = 38;
    public static final String CODE_ATTR = "Code";
    public static final int INT_59 = 59;
    public static final int INT_39 = 39;
    public static final int INT_70 = 70;
    public static final int INT_211 = 211;
    public static final int INT_65 = 65;
    public static final int INT_41 = 41;
    public static final int INT_74 = 74;
    public static final int INT_49 = 49;
    public static final int INT_72 = 72;
    public static final String RUNTIME_INVISIBLE_TYPE_ANNOTATIONS_ATTR = "RuntimeInvisibleTypeAnnotations";
    public static final int INT_19 = 19;
    public static final int INT_219 = 219;
    public static final String RUNTIME_VISIBLE_TYPE_ANNOTATIONS_ATTR = "RuntimeVisibleTypeAnnotations";
    public static final int INT_214 = 214;
    public static final int INT_20 = 20;
    public static final int INT_67 = 67;
    /**
     * 256 is 1 << 8, a single set bit, unlike most neighbouring integers.
     */
    public static final int INT_256 = 256;
    public static final String SOURCE_FILE_ATTR = "SourceFile";
    public static final int INT_216 = 216;
    public static final String LOCAL_VARIABLE_TABLE_ATTR = "LocalVariableTable";
    public static final int INT_62 = 62;
    public static final int INT_45 = 45;
    public static final int INT_43 = 43;
    public static final String RUNTIME_INVISIBLE_PARAMETER_ANNOTATIONS_ATTR = "RuntimeInvisibleParameterAnnotations";
    public static final int INT_71 = 71;
    public static final int INT_215 = 215;
    public static final int INT_205 = 205;
    public static final int INT_208 = 208;
    public static final int INT_63 = 63;
    public static final int INT_27 = 27;
    public static final String ANNOTATION_DEFAULT_ATTR = "AnnotationDefault";
    public static final int INT_212 = 212;
    public static final String BOOTSTRAP_METHODS_ATTR = "BootstrapMethods";
    public static final int INT_218 = 218;
    public static final int INT_64 = 64;
    public static final int INT_69 = 69;
    public static final String METHOD_PARAMETERS_ATTR = "MethodParameters";
    public static final String RUNTIME_VISIBLE_ANNOTATIONS_ATTR = "RuntimeVisibleAnnotations";
    /**
     * 262144 is 1 << 18, a single set bit and the largest integer declared here.
     */
    public static final int INT_262144 = 262144;
    public static final int INT_76 = 76;
    public static final String SYNTHETIC_ATTR = "Synthetic";
    public static final int INT_40 = 40;
    public static final int INT_202 = 202;
    public static final String MODULE_ATTR = "Module";
    public static final int INT_209 = 209;
    public static final int INT_213 = 213;
    public static final int INT_60 = 60;
    public static final int INT_33 = 33;
    public static final int INT_29 = 29;
    public static final int INT_203 = 203;
    public static final int INT_217 = 217;
    public static final String RUNTIME_VISIBLE_PARAMETER_ANNOTATIONS_ATTR = "RuntimeVisibleParameterAnnotations";
    public static final int INT_31 = 31;
    public static final int INT_26 = 26;
    /**
     * Holds the same value, 20, as INT_20. A comparison against either name matches the same
     * number, so the two names cannot tell their cases apart.
     */
    public static final int INT_20_ALT = 20;
    public static final String LOCAL_VARIABLE_TYPE_TABLE_ATTR = "LocalVariableTypeTable";
    public static final String INNER_CLASSES_ATTR = "InnerClasses";
    public static final String NEST_MEMBERS_ATTR = "NestMembers";
    public static final int INT_30 = 30;
    public static final String CONSTANT_VALUE_ATTR = "ConstantValue";
    public static final int INT_73 = 73;
    public static final int INT_207 = 207;
    public static final int INT_35 = 35;
    public static final int INT_75 = 75;
    public static final int INT_28 = 28;
    /**
     * Holds the same value, 33, as INT_33. A switch with both names as case labels would not
     * compile, because the labels would repeat.
     */
    public static final int INT_33_ALT = 33;
    public static final int INT_200 = 200;
    public static final String SOURCE_DEBUG_EXTENSION_ATTR = "SourceDebugExtension";
    public static final String SIGNATURE_ATTR = "Signature";
    public static final String EXCEPTIONS_ATTR = "Exceptions";
    public static final int INT_66 = 66;
    public static final int INT_77 = 77;
    public static final int INT_204 = 204;
    public static final int INT_68 = 68;
    public static final String MODULE_PACKAGES_ATTR = "ModulePackages";
    public static final int INT_34 = 34;
    public static final int INT_61 = 61;
    public static final int INT_78 = 78;
    public static final int INT_196 = 196;
    public static final String NEST_HOST_ATTR = "NestHost";

    /**
     * Private and empty, so the constants are reached only through the class name. Being final,
     * the class also cannot be subclassed to gain a constructor.
     */
    private ClassFileConstants() {
    }
}
