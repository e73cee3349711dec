/*
 * Declares an empty final class, usable only through its implicit public constructor.
 */
package com.prireria.uilibrary.databinding;

public final class ItemSingleT6Binding 
{
}
