/*
 * Defines a final class that has no members and allows no subclasses.
 */
package com.prireria.uilibrary.databinding;

public final class ProgressBarBinding 
{
}
