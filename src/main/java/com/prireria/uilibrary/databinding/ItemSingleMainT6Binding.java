/*
 * Declares an empty final class; instances carry no fields and nothing subclasses it.
 */
package com.prireria.uilibrary.databinding;

public final class ItemSingleMainT6Binding 
{
}
