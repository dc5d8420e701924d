/*
 * Finds Dagger components stored as a Mortar scope service under one fixed name, and builds new
 * components by reflection. Lookups check the scope's own service first and can walk up through
 * parent scopes. createChildComponent picks one of two paths: a no-argument factory method on the
 * parent component, or a ComponentWithDependenciesFactory, and caches that choice for each pair of
 * parent class and child class. createComponent loads the generated Dagger class, calls its static
 * builder(), passes each dependency to a matching setter and then calls build(). The caches are
 * plain mutable maps, and the public entry points call checkMainThread before using them.
 */
@file:JvmName("Components")

package com.squareup.dagger

import android.content.Context
import android.view.View
import com.squareup.util.checkMainThread
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import shadow.mortar.MortarScope
import shadow.mortar.parentScope

/**
 * This is the service key used by addAsScopeService and by every lookup in this file.
 */
private const val SERVICE_NAME = "com.squareup.dagger.Components"

/**
 * This cache maps an interface to its generated class. It stores Void for an interface that has no
 * generated class.
 */
private val componentImplementationByInterface = mutableMapOf<Class<*>, Class<*>>()
private val componentBuilderMap = mutableMapOf<ComponentBuilderKey, ComponentFactory>()
private val builderMethodsByComponent = mutableMapOf<Class<*>, ComponentBuilderMethods>()

inline fun <reified T : Any> MortarScope.component(): T = component(T::class.java)

fun <T : Any> MortarScope.component(componentInterface: Class<T>): T =
  findComponent(this, componentInterface, allowParents = false)

inline fun <reified T : Any> View.component(): T = component(T::class.java)

fun <T : Any> View.component(componentInterface: Class<T>): T =
  context.component(componentInterface)

inline fun <reified T : Any> Context.component(): T = component(T::class.java)

fun <T : Any> Context.component(componentInterface: Class<T>): T {
  val scope = MortarScope.getScope(this)
  return findComponent(scope, componentInterface, allowParents = false)
}

inline fun <reified T : Any> MortarScope.componentInParent(): T =
  componentInParent(T::class.java)

fun <T : Any> MortarScope.componentInParent(componentInterface: Class<T>): T =
  findComponent(this, componentInterface, allowParents = true)

inline fun <reified T : Any> Context.componentInParent(): T =
  componentInParent(T::class.java)

fun <T : Any> Context.componentInParent(componentInterface: Class<T>): T {
  val scope = MortarScope.getScope(this)
  return findComponent(scope, componentInterface, allowParents = true)
}

/**
 * Registers the component under SERVICE_NAME, so component(), componentInParent() and
 * createChildComponent(scope) can find it.
 */
fun MortarScope.Builder.addAsScopeService(component: Any): MortarScope.Builder =
  withService(SERVICE_NAME, component)

fun <T> createChildComponent(
  parentComponent: Any,
  childComponentClass: Class<T>
): T {
  checkMainThread()
  val parentComponentClass = parentComponent.javaClass
  val key = ComponentBuilderKey(parentComponentClass, childComponentClass)
  // The cache key uses the runtime class of the parent, so each concrete parent and child pair
  // looks up its factory only once.
  val builder = componentBuilderMap.getOrPut(key) {
    findFactoryMethod(parentComponentClass, childComponentClass)
      ?.let(::SubcomponentFactory)
      ?: ComponentWithDependenciesFactory(childComponentClass)
  }
  @Suppress("UNCHECKED_CAST")
  return builder.create(parentComponent) as T
}

fun <T> createChildComponent(
  parentScope: MortarScope,
  subcomponentClass: Class<T>
): T {
  val parentComponent = parentScope.getService<Any>(SERVICE_NAME)
  return createChildComponent(parentComponent, subcomponentClass)
}

inline fun <reified T> createComponent(dependencies: List<Any>): T =
  createComponent(T::class.java, dependencies)

fun <T> createComponent(
  componentClass: Class<T>,
  dependencies: List<Any>
): T {
  checkMainThread()
  val componentImpl = loadGeneratedComponentClass(componentClass)
  return createGeneratedComponent(componentImpl, dependencies)
}

private fun <T : Any> findComponent(
  initialScope: MortarScope,
  componentInterface: Class<T>,
  allowParents: Boolean
): T {
  checkMainThread()
  // This holds whatever component the starting scope provides, which is not always the application
  // component.
  val applicationComponent = initialScope.getService<Any>(SERVICE_NAME)

  val component = if (componentInterface.isInstance(applicationComponent)) {
    applicationComponent
  } else if (allowParents) {
    // The sequence starts at initialScope and ends at the root, where parentScope is null. drop(1)
    // skips the scope already checked above. For example, with scopes A, then B, then C, a lookup
    // from C checks C first, then B, then A.
    generateSequence(initialScope) { it.parentScope }
      .drop(1)
      .map { it.getService<Any>(SERVICE_NAME) }
      .firstOrNull { componentInterface.isInstance(it) }
  } else {
    null
  }
    ?: throw IllegalStateException(
      buildString {
        append("In scope ${initialScope.name}, ${applicationComponent.javaClass.name}")
        if (allowParents) {
          append(" or one of its parent components")
        }
        append(" should implement ${componentInterface.name}")
      }
    )

  @Suppress("UNCHECKED_CAST")
  return component as T
}

private fun findFactoryMethod(
  sourceClass: Class<*>,
  returnType: Class<*>
): Method? {
  val factoryMethod = sourceClass.declaredMethods.firstOrNull {
    returnType.isAssignableFrom(it.returnType)
  } ?: return null

  // A matching factory method that takes parameters fails with IllegalStateException instead of
  // being skipped.
  check(factoryMethod.parameterTypes.isEmpty()) {
    "Factory method $factoryMethod for $returnType should have 0 parameters, " +
      "not ${factoryMethod.parameterTypes.size}"
  }

  factoryMethod.isAccessible = true
  return factoryMethod
}

internal fun <T : Any> createGeneratedComponent(
  generatedClass: Class<*>,
  dependencies: List<Any>
): T {
  try {
    val builderMethods = builderMethodsByComponent.getOrPut(generatedClass) {
      findAndCacheBuilderMethods(generatedClass)
    }
    // builder() is static, so it is invoked with a null receiver.
    val builder = builderMethods.builder(null)

    val found = BooleanArray(dependencies.size) { false }
    // For each single-argument setter, the first dependency whose class fits the parameter is
    // passed in, and break limits each setter to one dependency. The same dependency can still
    // reach several setters. For example, with dependencies [app, foo] and a setter that takes
    // App, only app is passed to that setter.
    for (method in builderMethods.config) {
      val parameterIterator = method.parameterTypes
      val requestedType = parameterIterator[0]
      for ((index, dep) in dependencies.withIndex()) {
        if (requestedType.isAssignableFrom(dep.javaClass)) {
          method.invoke(builder, dep)
          found[index] = true
          break
        }
      }
    }

    // Each dependency that no setter took causes an IllegalArgumentException. Setters that got no
    // dependency are simply not called.
    found.forEachIndexed { index, accepted ->
      if (!accepted) {
        val unacceptedParentClassName = dependencies[index].javaClass.name
        throw IllegalArgumentException(
          "Could not find a method that takes a $unacceptedParentClassName on " +
            "$generatedClass builder."
        )
      }
    }

    @Suppress("UNCHECKED_CAST")
    return builderMethods.build(builder) as T
  } catch (e: InvocationTargetException) {
    throw RuntimeException(e.cause)
  } catch (e: IllegalAccessException) {
    throw RuntimeException(e)
  }
}

private fun findAndCacheBuilderMethods(generatedClass: Class<*>): ComponentBuilderMethods {
  val builderFactoryMethod: Method = try {
    generatedClass.getMethod("builder")
  } catch (e: NoSuchMethodException) {
    throw RuntimeException(e)
  }
  builderFactoryMethod.isAccessible = true
  val builderClass: Class<*> = builderFactoryMethod.returnType

  // Setters are public methods that return the builder type and take exactly one parameter.
  // build() takes no parameters, so it is excluded.
  val config: List<Method> = builderClass.methods
    .filter { it.returnType == builderClass }
    .filter { it.parameterTypes.size == 1 }
    .onEach { it.isAccessible = true }

  val buildMethod: Method = try {
    builderClass.getMethod("build")
  } catch (e: NoSuchMethodException) {
    throw RuntimeException(e)
  }
  buildMethod.isAccessible = true
  return ComponentBuilderMethods(builderFactoryMethod, config, buildMethod)
    .also {
      builderMethodsByComponent[generatedClass] = it
    }
}

internal fun loadGeneratedComponentClass(componentInterface: Class<*>): Class<*> {
  // Void is cached for interfaces without a generated class, so the lookup runs only once.
  return componentImplementationByInterface.getOrPut(componentInterface) {
    findGeneratedComponentClass(componentInterface) ?: Void::class.java
  }
      .takeUnless { it == Void::class.java }
      ?: throw RuntimeException(
        "Could not find generated Dagger component class for $componentInterface"
      )
}

private fun findGeneratedComponentClass(componentInterface: Class<*>): Class<*>? {
  val thePackage = componentInterface.`package`!!.name
  val simpleName = componentInterface.simpleName

  // A member interface Outer.Inner maps to pkg.DaggerOuter_Inner, and a top-level Foo maps to
  // pkg.DaggerFoo. Only the directly enclosing class is used in the name.
  val classToLoad = if (componentInterface.isMemberClass) {
    val declaringClass = componentInterface.declaringClass!!
    val declaringSimpleName = declaringClass.simpleName
    "$thePackage.Dagger${declaringSimpleName}_${simpleName}"
  } else {
    "$thePackage.Dagger$simpleName"
  }

  // A missing class returns null, and loadGeneratedComponentClass then caches Void for that
  // interface.
  return try {
    Class.forName(classToLoad)
  } catch (e: ClassNotFoundException) {
    null
  }
}
