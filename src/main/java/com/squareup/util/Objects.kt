@file:JvmName("Objects")

package com.squareup.util

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** @return `true` if [a] and [b] are the same instance or are equal. */
public fun <T> equal(a: T?, b: T?): Boolean {
    // Two nulls are equal through the identity test, and a non-null a is compared with equals.
    return a === b || a != null && a == b
}

/** Compare two [Comparable]s, dealing with `null` values. */
public fun <T : Comparable<T>> compare(a: T?, b: T?): Int =
        if (a == null) {
            // Null sorts before any non-null value, and two nulls compare as 0.
            if (b == null) 0 else -1
        } else {
            if (b == null) 1 else a.compareTo(b)
        }

/**
 * Hashes element by element, so order matters: (1, 2) and (2, 1) usually give different hashes.
 */
public fun hashCode(vararg objects: Any?): Int = objects.contentHashCode()

public fun Method.invokeMethodRethrowing(receiver: Any?, args: Array<Any>?): Any? =
        try {
            // A null args array means a call with no arguments.
            if (args == null) invoke(receiver)
            else invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception the method itself threw.
            throw e.targetException
        }

/**
 * Sets a private or package-private field to be accessible and sets it to the specified value.
 */
public fun setField(receiver: Any, objectClass: Class<*>, fieldName: String, value: Any) {
    // Only fields declared by objectClass itself are found, not inherited ones.
    val declaredField = objectClass.getDeclaredField(fieldName)
    // Without this, setting a private field throws IllegalAccessException.
    declaredField.isAccessible = true
    declaredField.set(receiver, value)
}

/**
 * Uses compareTo rather than equals, so BigDecimal 1.0 and 1.00 count as equal here.
 */
public fun <T : Comparable<T>> eq(left: T?, right: T?): Boolean =
        if (left != null && right != null) left.compareTo(right) == 0 else left == right

/**
 * Returns the simple name of the object's class, prefixed with the declaring class's simple name
 * for member classes.
 */
public fun getHumanClassName(obj: Any): String {
    val c = obj.javaClass

    var simpleName = c.simpleName
    // A class Inner nested in Outer gives "Outer.Inner"; only one level of nesting is added.
    if (c.isMemberClass) simpleName = c.declaringClass.simpleName + "." + simpleName

    return simpleName
}

/** Returns true if [obj] is annotated as [T]; otherwise returns false. */
public inline fun <reified T : Annotation> isAnnotated(obj: Any?): Boolean = isAnnotated(obj, T::class.java)

public fun isAnnotated(obj: Any?, annotation: Class<out Annotation>): Boolean {
    // A null obj is never annotated.
    return obj?.javaClass?.isAnnotated(annotation) ?: false
}

/** Returns true if this [Class] is annotated as [T]; otherwise returns false. */
public inline fun <reified T : Annotation> Class<*>.isAnnotated(): Boolean = isAnnotated(T::class.java)

public fun Class<*>.isAnnotated(annotation: Class<out Annotation>): Boolean {
    return this.isAnnotationPresent(annotation)
}

/** Gets [T] from a [Class] or null */
public inline fun <reified T : Annotation> Class<*>.getAnnotation(): T? = getAnnotation(T::class.java)

/** Returns true if [obj] is annotated with any of [annotations]; otherwise returns false. */
public fun isAnnotatedWithAny(obj: Any?, vararg annotations: Class<out Annotation>): Boolean {
    return obj?.javaClass?.isAnnotatedWithAny(*annotations) ?: false
}

/** Returns true if this [Class] is annotated with any of [annotations]; otherwise returns false. */
public fun Class<*>.isAnnotatedWithAny(vararg annotations: Class<out Annotation>): Boolean {
    // With no annotations given, this is false.
    return annotations.any { this.isAnnotated(it) }
}

/** Returns true if [obj] is an instance of any of [types]. */
public fun isInstance(obj: Any?, vararg types: Class<*>): Boolean = obj?.let { types.any { type -> type.isInstance(it) } } ?: false

/** Returns the [Enum.name] of [maybeEnum], or null if it is null. */
public fun <T : Enum<T>> nameOrNull(maybeEnum: T?): String? = maybeEnum?.name

/**
 * Returns a new object which implements [klass] but which throws an
 * [UnsupportedOperationException] for each such method called.
 *
 * @param klass must be an interface type.
 * @param message An optional message to be included in the thrown [UnsupportedOperationException].
 * @param includeCreatorInStackTrace Iff true, a [ProxyCreatorTraceException] will be set as the cause of
 * the thrown [UnsupportedOperationException] and will contain the caller's stacktrace.
 */
@JvmOverloads
public fun <T> allMethodsThrowUnsupportedOperation(klass: Class<T>, message: String? = null, includeCreatorInStackTrace: Boolean = true): T {
    // Proxy can only implement interfaces, so fail early with a clear message.
    require(klass.isInterface) { "Expected klass to be an interface: " + klass.name }

    // Created here so its stack trace records who made the proxy, not who called it; every call
    // shares this one instance.
    val proxyCreator = if (includeCreatorInStackTrace) ProxyCreatorTraceException() else null
    // Every call throws, including toString, hashCode and equals, because Proxy sends these to the
    // handler too.
    return Proxy.newProxyInstance(klass.classLoader, arrayOf(klass)) { type, method, args ->
        val methodName = formatMethodDescription(klass, method, args)
        // A message "not ready" gives "not ready – com.example.Api.fetch(1, abc)".
        val fullMessage = if (message != null) "$message – $methodName" else methodName
        throw UnsupportedOperationException(fullMessage, proxyCreator)
    } as T
}

/**
 * Returns a new object which implements [T] but which throws an [UnsupportedOperationException]
 * for each method call. A [ProxyCreatorTraceException] will be set as the cause of the thrown
 * [UnsupportedOperationException] and will contain the caller's stacktrace.
 *
 * @param message An optional message to be included in the thrown [UnsupportedOperationException].
 */
public inline fun <reified T : Any> allMethodsThrowUnsupportedOperation(message: String? = null): T {
    // This overload always records the creator's stack trace.
    return allMethodsThrowUnsupportedOperation(T::class.java, message)
}

/** Invoked when a method call is made on an object created by [allMethodsThrowUnsupportedOperation]. */
private fun formatMethodDescription(type: Class<*>, method: Method, args: Array<Any?>?): String {
    return type.name + '.' + method.name + '(' + (args?.joinToString() ?: "") + ')'
}

/** Unchecked cast of [target] to [T]. */
public fun <T : Any> cast(target: Any): T {
    // The cast is unchecked, so a wrong T fails later where the value is used, not here.
    return target as T
}
