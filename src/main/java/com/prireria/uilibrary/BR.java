/*
 * Holds the binding variable id for option, set to 1.
 */
package com.prireria.uilibrary;

public class BR
{
  public static final int option = 1;
}
