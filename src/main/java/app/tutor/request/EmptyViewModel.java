package app.tutor.request;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel with no state of its own.
 */
public final class EmptyViewModel extends ViewModel {
}
