/*
 * Holds one reflected Field and rejects null at construction.
 */
package app.reflect;

import java.lang.reflect.Field;

import java.util.Objects;

/**
 * Wrapper for a field.
 */
public final class ReflectedField {
  private final Field field;

  public ReflectedField(Field field) {
    Objects.requireNonNull(field);
    this.field = field;
  }

}
