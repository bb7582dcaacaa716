/*
 * Orders Classification objects by ascending probability, breaking ties between distinct
 * categories by their text. Both arguments must be Classification, else the casts throw
 * ClassCastException.
 */
package classifier;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.Comparator;

public final class ProbabilityComparator implements Comparator {
    public static final ProbabilityComparator ORDER = new ProbabilityComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Classification classification = (Classification) obj;
        Classification classification2 = (Classification) obj2;
        // For example, 0.5 with category "cat" against 0.5 with "dog" gives a negative result, so
        // cat sorts first. A null category compares as the text "null", and ties that p3_2.d
        // reports equal return 0.
        int compare = Float.compare(classification.probability, classification2.probability);
        // Equal probabilities with different categories are ordered by the text of the category.
        return (compare == 0 && !p3_2.d(classification.category, classification2.category))
                ? String.valueOf(classification.category).compareTo(String.valueOf(classification2.category))
                : compare;
    }
}
