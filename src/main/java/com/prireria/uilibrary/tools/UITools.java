/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.prireria.uilibrary.tools;

public final class UITools {
}
