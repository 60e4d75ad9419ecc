/*
 * Reflection helpers that accept either a Class or an instance and look at the matching class.
 * Every constructor, method and field they return has been made accessible. Because of Lombok's
 * SneakyThrows, checked reflection exceptions reach callers unwrapped and undeclared.
 */
package io.vellanix.neptunex.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import lombok.SneakyThrows;

public class Reflex {

    @SneakyThrows
    public static <T> T newInstance(Class<T> clz) {
        // getConstructor finds only a public constructor with no parameters; a class without one
        // throws NoSuchMethodException.
        Constructor<T> constructor = clz.getConstructor();
        return setAccessible(constructor).newInstance();
    }

    /**
     * Only fields declared directly on the class are visited, not inherited ones; each is made
     * accessible before it is handed to the consumer, and the same array is returned.
     */
    public static Field[] consumeDeclaredFields(Object object,Consumer<Field> consumer) {
        Field[] declaredFields = getDeclaredFields(object);
        for (Field declaredField : declaredFields) {
            setAccessible(declaredField);
            consumer.accept(declaredField);
        }
        return declaredFields;
    }

    public static Field[] getDeclaredFields(Object object) {
        // A Class argument is inspected as itself, so these helpers cannot be used to look at the
        // members of java.lang.Class.
        Class<?> objectClass = object instanceof Class ? (Class<?>) object : object.getClass();
        return objectClass.getDeclaredFields();
    }

    public static Method[] getDeclaredMethods(Object object) {
        Class<?> objectClass = object instanceof Class ? (Class<?>) object : object.getClass();
        return objectClass.getDeclaredMethods();
    }

    @SneakyThrows
    public static Method getDeclaredMethod(Object object,String methodName,Class<?> ...parameterTypes) {
        Class<?> objectClass = object instanceof Class ? (Class<?>) object : object.getClass();
        return setAccessible(objectClass.getDeclaredMethod(methodName,parameterTypes));
    }

    public static <T extends Annotation> T getAnnotation(Object object, Class<T> annotation) {
        // A Method is checked first, so its own annotations are read and not those of the Method
        // class.
        if (object instanceof  Method) {
            return ((Method)object).getAnnotation(annotation);
        }
        Class<?> objectClass = object instanceof Class ? (Class<?>) object : object.getClass();
        return objectClass.getAnnotation(annotation);
    }

    public static boolean isPresentAnnotation(Object object, Class<? extends Annotation> annotation) {
        if (object instanceof  Method) {
            return ((Method)object).isAnnotationPresent(annotation);
        }
        Class<?> objectClass = object instanceof Class ? (Class<?>) object : object.getClass();
        return objectClass.isAnnotationPresent(annotation);
    }

    @SneakyThrows
    public static void setFieldValue(Object instance, String fieldName, Object value) {
        Field field = getField(instance,fieldName);
        field.set(instance,value);
    }

    @SneakyThrows
    public static <T> T getFieldValue(Object instance, String fieldName, Class<T> fieldType) {
        Field field = getField(instance, fieldName);
        Object o = field.get(instance);
        // The cast uses fieldType as given, so pass a wrapper type such as Integer.class;
        // int.class rejects the boxed value with ClassCastException.
        return fieldType.cast(o);
    }

    @SneakyThrows
    public static Field getField(Object instance, String fieldName) {
        // The search starts at the instance's runtime class, so a real object must be passed here,
        // not a Class.
        return getField(instance,instance.getClass(),fieldName);
    }

    @SneakyThrows
    private static Field getField(Object instance, Class<?> clz, String fieldName) {
        Field field = null;
        try {
            field = clz.getDeclaredField(fieldName);
        } catch (NoSuchFieldException exception) {
            // The search goes up the superclass chain and stops before Object. For example, if B
            // extends A and only A declares "version", B's lookup fails and the recursive call
            // finds it on A.
            if (clz.getSuperclass() != Object.class) {
                field = getField(instance,clz.getSuperclass(),fieldName);
            }
        }
        if (field == null) {
            // The exception has no message, so the missing field's name does not appear in the
            // error.
            throw new NoSuchFieldException();
        }
        return setAccessible(field);
    }

    public static <T extends AccessibleObject> T setAccessible(T accessibleObject) {
        accessibleObject.setAccessible(true);
        return accessibleObject;
    }

}
