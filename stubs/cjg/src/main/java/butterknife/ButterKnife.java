// Replacement for ButterKnife. The app's code mixes three generations of it: v6
// (inject, $$ViewInjector with Injector and Finder), v7 (bind, $$ViewBinder with
// ViewBinder) and v8 (*_ViewBinding with Unbinder and internal.Utils). No single
// release has them all, so this one class runs each of them: bind and inject look
// for the generated class of the target's class, whichever generation it is, and
// run it; a class with annotations (@InjectView, @Bind, @BindView, @OnClick) and no
// generated class is bound by reflection over its annotations, as no annotation
// processor runs in this build.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Where the views are looked up: in a View, an Activity or a Dialog (v6/v7 API). */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((View) source).getContext();
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return (Activity) source;
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }

            @Override
            public Context getContext(Object source) {
                return ((Dialog) source).getContext();
            }
        };

        protected abstract View findView(Object source, int id);

        public abstract Context getContext(Object source);

        public <T> T findRequiredView(Object source, int id, String who) {
            T view = findOptionalView(source, id, who);
            if (view == null) {
                String name;
                try {
                    name = getContext(source).getResources().getResourceEntryName(id);
                } catch (RuntimeException e) {
                    name = String.valueOf(id);
                }
                throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for "
                        + who + " was not found. If this view is optional add '@Nullable' annotation.");
            }
            return view;
        }

        public <T> T findOptionalView(Object source, int id, String who) {
            View view = findView(source, id);
            return castView(view, id, who);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castParam(Object value, String from, int fromPosition, String to, int toPosition) {
            return (T) value;
        }
    }

    /** The v6 generated $$ViewInjector classes implement this. */
    public interface Injector<T> {
        void inject(Finder finder, T target, Object source);

        void reset(T target);
    }

    /** The v7 generated $$ViewBinder classes implement this. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    // ---- v6 ----

    public static void inject(Activity target) {
        bind(target, target, Finder.ACTIVITY);
    }

    public static void inject(View target) {
        bind(target, target, Finder.VIEW);
    }

    public static void inject(Dialog target) {
        bind(target, target, Finder.DIALOG);
    }

    public static void inject(Object target, Activity source) {
        bind(target, source, Finder.ACTIVITY);
    }

    public static void inject(Object target, View source) {
        bind(target, source, Finder.VIEW);
    }

    public static void inject(Object target, Dialog source) {
        bind(target, source, Finder.DIALOG);
    }

    // ---- v7 / v8 ----

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target, Finder.DIALOG);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source, Finder.ACTIVITY);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source, Finder.DIALOG);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findById(Dialog dialog, int id) {
        return (T) dialog.findViewById(id);
    }

    // ---- the one routine behind bind and inject ----

    private static Unbinder bind(Object target, Object source, Finder finder) {
        List<Unbinder> parts = new ArrayList<>();
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            Unbinder generated = runGenerated(cls, target, source, finder);
            if (generated != null) {
                // A generated binder covers the classes above it itself.
                parts.add(generated);
                break;
            }
            parts.add(bindByAnnotations(cls, target, source, finder));
        }
        final List<Unbinder> all = parts;
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Unbinder part : all) {
                    part.unbind();
                }
            }
        };
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("javax.");
    }

    private static Class<?> load(Class<?> cls, String name) {
        try {
            return Class.forName(name, true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder runGenerated(Class<?> cls, final Object target, Object source, final Finder finder) {
        Class<?> binding = load(cls, cls.getName() + "_ViewBinding");
        if (binding != null && Unbinder.class.isAssignableFrom(binding)) {
            View view = sourceView(source);
            try {
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == 2 && p[0].isInstance(target) && p[1] == View.class) {
                        return (Unbinder) c.newInstance(target, view);
                    }
                    if (p.length == 1 && p[0].isInstance(target)) {
                        return (Unbinder) c.newInstance(target);
                    }
                }
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binding instance.", e);
            }
        }
        Class<?> binder = load(cls, cls.getName() + "$$ViewBinder");
        if (binder != null && ViewBinder.class.isAssignableFrom(binder)) {
            final ViewBinder viewBinder = (ViewBinder) newInstance(binder);
            viewBinder.bind(finder, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    viewBinder.unbind(target);
                }
            };
        }
        Class<?> injector = load(cls, cls.getName() + "$$ViewInjector");
        if (injector != null && Injector.class.isAssignableFrom(injector)) {
            final Injector viewInjector = (Injector) newInstance(injector);
            viewInjector.inject(finder, target, source);
            return new Unbinder() {
                @Override
                public void unbind() {
                    viewInjector.reset(target);
                }
            };
        }
        return null;
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to inject views for " + cls.getName(), e);
        }
    }

    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(cause);
    }

    private static View sourceView(Object source) {
        if (source instanceof View) {
            return (View) source;
        }
        if (source instanceof Activity) {
            return ((Activity) source).getWindow().getDecorView();
        }
        if (source instanceof Dialog) {
            return ((Dialog) source).getWindow().getDecorView();
        }
        throw new IllegalArgumentException("Cannot bind views from " + source);
    }

    /** Binds the annotated fields and click methods that cls itself declares. */
    private static Unbinder bindByAnnotations(Class<?> cls, final Object target, Object source, Finder finder) {
        final List<Field> boundFields = new ArrayList<>();
        final List<View> clickViews = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            int[] ids = null;
            InjectView injectView = field.getAnnotation(InjectView.class);
            BindView bindView = field.getAnnotation(BindView.class);
            Bind bind = field.getAnnotation(Bind.class);
            if (injectView != null) {
                ids = new int[]{injectView.value()};
            } else if (bindView != null) {
                ids = new int[]{bindView.value()};
            } else if (bind != null) {
                ids = bind.value();
            }
            if (ids == null) {
                continue;
            }
            String who = "field '" + field.getName() + "'";
            Object value;
            Class<?> type = field.getType();
            if (type.isArray()) {
                Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), ids.length);
                for (int i = 0; i < ids.length; i++) {
                    View view = finder.findRequiredView(source, ids[i], who);
                    java.lang.reflect.Array.set(array, i, checkType(view, type.getComponentType(), ids[i], who));
                }
                value = array;
            } else if (List.class.isAssignableFrom(type)) {
                View[] views = new View[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    views[i] = finder.findRequiredView(source, ids[i], who);
                }
                value = Arrays.asList(views);
            } else {
                View view = finder.findRequiredView(source, ids[0], who);
                value = checkType(view, type, ids[0], who);
            }
            set(field, target, value);
            boundFields.add(field);
        }
        for (final Method method : cls.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            final Class<?>[] params = method.getParameterTypes();
            if (params.length > 1 || (params.length == 1 && !params[0].isAssignableFrom(View.class)
                    && !View.class.isAssignableFrom(params[0]))) {
                throw new IllegalStateException("@OnClick method " + method.getName()
                        + " may take no argument or one View.");
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = finder.findRequiredView(source, id, "method '" + method.getName() + "'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        try {
                            if (params.length == 0) {
                                method.invoke(target);
                            } else {
                                method.invoke(target, v);
                            }
                        } catch (InvocationTargetException e) {
                            throw rethrow(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                });
                clickViews.add(view);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
                for (Field field : boundFields) {
                    set(field, target, null);
                }
                for (View view : clickViews) {
                    view.setOnClickListener(null);
                }
            }
        };
    }

    private static Object checkType(View view, Class<?> type, int id, String who) {
        if (type.isPrimitive() || !type.isInstance(view)) {
            return Utils.castView(view, id, who, type);
        }
        return view;
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unable to bind " + field, e);
        }
    }
}
