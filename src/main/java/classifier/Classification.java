/*
 * Value holder pairing a feature collection and a category with a probability, with final fields.
 * Equality checks featureSet and category through p3_2.d and probability through Float.compare.
 * hashCode mixes the same three fields in the same order, so equal objects hash alike for maps,
 * sets and ProbabilityComparator users.
 */
package classifier;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.Collection;

public final class Classification {
    public final Collection featureSet;
    public final Object category;
    public final float probability;

    public Classification(Collection collection, Object obj, float f) {
        this.featureSet = collection;
        this.category = obj;
        this.probability = f;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Classification) {
            Classification classification = (Classification) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // the == operator.
            if (p3_2.d(this.featureSet, classification.featureSet) && p3_2.d(this.category, classification.category) && Float.compare(this.probability, classification.probability) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Collection collection = this.featureSet;
        // A null field counts as 0. For example, a null featureSet, a category with hash 5 and
        // probability 1.0f give (0*31+5)*31 + 1065353216 = 1065353371.
        int hashCode = (collection != null ? collection.hashCode() : 0) * 31;
        Object obj = this.category;
        return ((hashCode + (obj != null ? obj.hashCode() : 0)) * 31) + Float.floatToIntBits(this.probability);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Classification(featureSet=" + this.featureSet + ", category=" + this.category + ", probability=" + this.probability + ")";
    }
}
