package app.reflect;

/**
 * Predicate over reflected fields and classes.
 */
public interface FieldFilter {

  /**
   * Decides whether one reflected field is accepted.
   */
  boolean acceptsField(ReflectedField f);

  /**
   * Decides whether a whole type is accepted, checked apart from fields.
   */
  boolean acceptsType(Class<?> type);
}
