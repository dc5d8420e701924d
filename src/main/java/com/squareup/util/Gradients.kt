@file:JvmName("Gradients")

package com.squareup.util

import android.graphics.LinearGradient
import android.graphics.Shader
import kotlin.math.cos
import kotlin.math.sin

/**
 * Returns a [android.graphics.LinearGradient] defined in terms of degrees clockwise from the positive 'x-axis'.
 * @param width is the pixel width of the view which the gradient will cover.
 * @param height is the pixel height of the view which the gradient will cover.
 */
fun createLinearGradientFromAngle(
  angle: Double,
  width: Int,
  height: Int,
  colors: IntArray,
  positions: FloatArray,
  tile: Shader.TileMode = Shader.TileMode.CLAMP
) = LinearGradient(
    /*x0 =*/ 0f,
    /*y0 =*/ 0f,
    /*x1 =*/ (width * cos(Math.toRadians(angle))).toFloat(),
    /*y1 =*/ (height * sin(Math.toRadians(angle))).toFloat(),
    /*colors=*/ colors,
    /*positions=*/ positions,
    /*tile=*/tile
)
