/*
 * Inflates drawable resources by reading the XML root tag and picking a loader for it. A drawable
 * tag loads the custom Drawable class it names. A selector tag is filled by
 * StateListVectorDrawable when its class attribute names that type, and is otherwise loaded by the
 * platform. A vector tag becomes a VectorDrawableCompat. The Context extension supplies the class
 * loader and theme, and hands the application context to results that implement
 * NeedsApplicationContext.
 */
@file:JvmName("ContextExtensions")

package com.squareup.noho

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import java.lang.reflect.Constructor
import org.xmlpull.v1.XmlPullParser

private const val DRAWABLE = "drawable"
/**
 * Caches each custom class's no-arg constructor by class name, so repeated inflations skip the
 * reflective lookup. Entries are never removed, so they last for the whole process.
 */
private val CONSTRUCTORS_MAP = mutableMapOf<String, Constructor<out Drawable>>()

/**
 * Inflates the drawable [id] with [Resources.getCustomDrawable] and passes the application
 * context to drawables that need it.
 */
fun Context.getCustomDrawable(@DrawableRes id: Int): Drawable = resources.getCustomDrawable(
    classLoader, id, theme
)
    .also { drawable ->
      if (drawable is NeedsApplicationContext) {
        drawable.setApplicationContext(applicationContext)
      }
    }

/**
 * Inflates the drawable [id] from its XML, supporting `drawable` tags with a custom class,
 * `selector` tags and `vector` tags.
 */
internal fun Resources.getCustomDrawable(
  classLoader: ClassLoader,
  @DrawableRes id: Int,
  theme: Resources.Theme
): Drawable {
  val parser = getXml(id)

  return try {
    TagVisitor(parser, parser).apply {
      // The first next() must return START_DOCUMENT. nextChildTag then moves to the root element,
      // whose name selects the loader below. The finally block closes the parser whether loading
      // succeeds or throws.
      if (parser.next() != XmlPullParser.START_DOCUMENT) {
        error("Not at beginning of visitRoot")
      }
      if (!parser.nextChildTag()) {
        error("No root element found")
      }
    }.let { visitor ->
      when (visitor.parser.name) {
        "drawable" -> loadDrawableTag(classLoader, id, this, visitor.parser, visitor.attrs, theme)
        "selector" -> loadSelectorTag(id, this, visitor.parser, visitor.attrs, theme)
        "vector" -> loadVectorTag(id, this, visitor.parser, visitor.attrs, theme)
        else -> throw IllegalArgumentException(
            "Cannot inflate drawable. Tag: ${visitor.parser.namespace}:${visitor.parser.name}"
        )
      }
    }
  } finally {
    parser.close()
  }
}

private fun loadSelectorTag(
  @DrawableRes id: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  theme: Resources.Theme
): Drawable {
  // Only a selector whose class attribute names StateListVectorDrawable is inflated in place from
  // this parser. Any other selector is loaded again by id through ResourcesCompat.
  return if (attrs.classAttribute == StateListVectorDrawable::class.java.name) {
    StateListDrawable().apply {
      with(StateListVectorDrawable) {
        inflate(resources, parser, attrs, theme)
      }
    }
  } else {
    ResourcesCompat.getDrawable(resources, id, theme)!!
  }
}

private fun loadVectorTag(
  @DrawableRes id: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  theme: Resources.Theme
): Drawable {
  return VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, theme)
}

private fun loadDrawableTag(
  classLoader: ClassLoader,
  @DrawableRes id: Int,
  resources: Resources,
  parser: XmlPullParser,
  attrs: AttributeSet,
  theme: Resources.Theme
): Drawable {
  val className = attrs.classAttribute
      ?: throw IllegalArgumentException("Missing class attribute. Drawable $id")
  // Throws if the named class cannot be loaded, is not a Drawable subclass, or has no public
  // no-arg constructor.
  val ctor = CONSTRUCTORS_MAP.getOrPut(className) {
    classLoader.loadClass(className)
        .asSubclass(Drawable::class.java)
        .getConstructor()
  }
  return ctor.newInstance()
      .apply { inflate(resources, parser, attrs, theme) }
}
