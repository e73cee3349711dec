package app.reflect;

import java.lang.reflect.Field;

import support.Checks;

/**
 * Wrapper for a field.
 */
public final class ReflectedField {
  private final Field field;

  public ReflectedField(Field field) {
    Checks.checkNotNull(field);
    this.field = field;
  }

}
