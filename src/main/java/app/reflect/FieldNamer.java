/*
 * Maps a reflected Field to a chosen name string.
 */
package app.reflect;

import java.lang.reflect.Field;

public interface FieldNamer {
  String getFieldName(Field field);
}
