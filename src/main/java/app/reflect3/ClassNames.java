/*
 * Holds one shared c_2 instance built from the string "java.lang.Class", created once when the
 * class loads.
 */
package app.reflect3;

public abstract class ClassNames {
    public static final kotlin.reflect.jvm.internal.impl.name.c_2 javaLangClassName;

    static {
        javaLangClassName = new kotlin.reflect.jvm.internal.impl.name.c_2("java.lang.Class");
    }
}
