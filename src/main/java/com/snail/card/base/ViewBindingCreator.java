/*
 * Finds the binding class in a class's superclass type arguments and calls its static inflate
 * method to build the binding.
 */
package com.snail.card.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ViewBindingCreator {

    // 通过父类泛型参数中以 Binding 结尾的类型反射调用 inflate 创建 ViewBinding
    public static <VB extends ViewBinding> VB createViewBinding(Class clazz, LayoutInflater inflater) {
        // Only the direct generic superclass is read, so the concrete subclass must name the
        // binding type itself.
        Type genericSuperclass = clazz.getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            try {
                for (Type type : types) {
                    // A Class prints as "class " plus its full name, so ActXBinding matches; a
                    // bare type variable such as T does not.
                    if (type.toString().endsWith("Binding")) {
                        Class<VB> viewBindingClass = (Class<VB>) type;
                        Method method = viewBindingClass.getMethod("inflate", LayoutInflater.class);
                        // The first argument that matches wins.
                        return (VB) method.invoke(null, inflater);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the superclass is not parameterised, no argument ends in Binding, or the
        // reflective call fails.
        return null;
    }
}
