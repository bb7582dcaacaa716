package util

import android.view.View
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import drawable.CornerSpec
import drawable.DrawableSpec

/** The click action of this view (I3_2.a0). */
fun View.clickNoRepeat(onClick: (View) -> Unit) = I3_2.a0(this, onClick)

/** Builds the background from the spec chain and sets it on this view (p3_2.h0). */
fun View.applyShape(spec: DrawableSpec) = p3_2.h0(this, spec)

/** All four corners rounded by radius px (p3_2.r). */
fun cornerRadius(radius: Int): CornerSpec = p3_2.r(radius)

/** This many dp in px on the screen's density (p3_2.G). */
fun Int.dp(): Float = p3_2.G(this)

/** This text, or the fallback's when this is null or empty. */
inline fun String?.orFallback(fallback: () -> String): String = if (isNullOrEmpty()) fallback() else this

