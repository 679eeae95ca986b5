// Replacement for the app's JSON parser (an obfuscated copy of fastjson's JSON, not in the
// tree): fastjson is served, and this hands parsing on to it. a parses one object, b a
// list. The models name their JSON keys with third.a.a.a.b_2 (the copy's field-name
// annotation): a key that fastjson matches to no property goes to the member whose b_2
// names it, converted to that member's type.
package third.a.a;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ExtraProcessor;
import com.alibaba.fastjson.parser.deserializer.ExtraTypeProvider;
import com.alibaba.fastjson.util.TypeUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import third.a.a.a.b_2;

public final class a_2 {
    private a_2() {
    }

    public static <T> T a(String json, Class<T> cls) {
        return JSON.parseObject(json, cls, new Names());
    }

    public static <T> List<T> b(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        DefaultJSONParser parser = new DefaultJSONParser(json, ParserConfig.getGlobalInstance());
        Names names = new Names();
        parser.getExtraProcessors().add(names);
        parser.getExtraTypeProviders().add(names);
        List<T> list;
        if (parser.lexer.token() == JSONToken.NULL) {
            parser.lexer.nextToken();
            list = null;
        } else {
            list = new ArrayList<>();
            parser.parseArray(cls, list);
            parser.handleResovleTask(list);
        }
        parser.close();
        return list;
    }

    /** Puts the keys that fastjson did not match into the members whose b_2 names them. */
    private static final class Names implements ExtraProcessor, ExtraTypeProvider {

        @Override
        public Type getExtraType(Object object, String key) {
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    b_2 name = m.getAnnotation(b_2.class);
                    if (name != null && key.equals(name.b()) && m.getParameterTypes().length == 1) {
                        return m.getGenericParameterTypes()[0];
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    b_2 name = f.getAnnotation(b_2.class);
                    if (name != null && key.equals(name.b())) {
                        return f.getGenericType();
                    }
                }
            }
            return null;
        }

        @Override
        public void processExtra(Object object, String key, Object value) {
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    for (Method m : c.getDeclaredMethods()) {
                        b_2 name = m.getAnnotation(b_2.class);
                        if (name != null && key.equals(name.b()) && m.getParameterTypes().length == 1) {
                            m.setAccessible(true);
                            m.invoke(object, cast(value, m.getGenericParameterTypes()[0]));
                            return;
                        }
                    }
                    for (Field f : c.getDeclaredFields()) {
                        b_2 name = f.getAnnotation(b_2.class);
                        if (name != null && key.equals(name.b())) {
                            f.setAccessible(true);
                            f.set(object, cast(value, f.getGenericType()));
                            return;
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    throw new com.alibaba.fastjson.JSONException("cannot set " + key, e);
                }
            }
        }

        private static Object cast(Object value, Type type) {
            return TypeUtils.cast(value, type, ParserConfig.getGlobalInstance());
        }
    }
}
