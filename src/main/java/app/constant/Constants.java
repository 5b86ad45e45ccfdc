/*
 * Holds one shared int, NONE, set to zero in a static initializer rather than as a compile-time
 * constant.
 */
package app.constant;

public final class Constants {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
