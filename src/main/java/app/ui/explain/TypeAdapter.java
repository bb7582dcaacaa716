package app.ui.explain;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.TypeView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * TypeView's items, one per slot [NONE, NONE, NORMAL, MATH, COMPOSITION, NONE, NONE]: each shows
 * its mode's desc (the NONE slots are blank padding so the outer modes can reach the centre), the
 * current mode stands out, and a click on a mode selects it.
 */
public final class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final QuestionMode[] SLOTS = {QuestionMode.NONE, QuestionMode.NONE,
            QuestionMode.NORMAL, QuestionMode.MATH, QuestionMode.COMPOSITION, QuestionMode.NONE,
            QuestionMode.NONE};

    private final TypeView typeView;

    public TypeAdapter(TypeView typeView) {
        this.typeView = typeView;
    }

    @Override
    public int getItemCount() {
        return SLOTS.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView item = new TextView(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(
                (int) p3_2.G(440) / TypeViewDefaults.VIEW_LIMIT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, (int) p3_2.G(8), 0, (int) p3_2.G(8));
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView item = (TextView) holder.itemView;
        QuestionMode mode = SLOTS[position];
        item.setText(mode.getDesc());
        boolean current = mode == typeView.getCurrentMode();
        item.setTextColor(current ? 0xFFFFFFFF : 0x99FFFFFF);
        item.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        item.setTextSize(current ? 16 : 14);
        if (mode == QuestionMode.NONE) {
            item.setOnClickListener(null);
        } else {
            item.setOnClickListener(v -> typeView.setCurrentMode(mode));
        }
    }
}
