// Replacement for the JSON field-name annotation (an obfuscated copy of fastjson's
// JSONField(name), not in the tree): b() is the key of the annotated field or accessor.
// third.a.a.a_2 reads it when it hands parsing on to fastjson.
package third.a.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String b() default "";
}
