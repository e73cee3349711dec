/*
 * Declares two scope constants, SUPERTYPE and COMMON, with no data.
 */
package types;

public enum Scope {
    SUPERTYPE,
    COMMON
}
