package app.tutor.request;

import java.util.Random;

import q4.Function0;
import r4.Lambda;

/**
 * Supplier for the lazy Random in QuestionViewModel. It takes no arguments (arity 0).
 */
public final class RandomProvider extends Lambda implements Function0 {

    public static final RandomProvider instance = new RandomProvider(0);

    public RandomProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // Each call builds a new Random. The lazy holder keeps only the first one.
        return new Random();
    }
}
