/*
 * Pairs a token-authenticated fetch for the given type with the two handlers built from obj2, and
 * passes them to I3_2.e.
 */
package app.tutor.request

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2

suspend fun processPairTask(obj: Int, obj2: ProcessPairOwner) {
    I3_2.e({ fetchTokenCall(obj) }, processPairFirst(obj2), null, processPairSecond(obj2))
}
