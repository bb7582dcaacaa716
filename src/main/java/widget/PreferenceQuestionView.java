/*
 * A vertical container that inflates the preference question layout into itself. It gives the
 * options list a horizontal linear layout manager, then wraps itself, the title view and that list
 * in a binding.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;

import itembinding.PreferenceItemBinding;

/** One preference question: its label above its options in a row. */
public final class PreferenceQuestionView extends LinearLayout {
    public final PreferenceItemBinding binding;

    public PreferenceQuestionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.item_preference_question, this);
        RecyclerView options = findViewById(R.id.preferenceOptions);
        // A RecyclerView with no layout manager lays out no items, so the options stay invisible
        // until this is set.
        options.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding = new PreferenceItemBinding(this, findViewById(R.id.preferenceTitle), options);
    }
}
