package tasks;

import android.view.ViewGroup;

import chat.viewholder.QuestionViewHolder;

import com.ai.tutor.model.Message;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Posted to a question row's image once it is laid out (kind 12): gives the image view the aspect
 * ratio of the stored picture (imgWidth x imgHeight), keeping its laid-out width, so the row does
 * not jump when the picture arrives.
 */
public final class ViewTask implements Runnable {
    public final QuestionViewHolder holder;
    public final int kind;
    public final Message message;

    public ViewTask(QuestionViewHolder holder, int kind, Message message) {
        this.holder = holder;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        ShapeableImageView image = holder.binding.questionImg;
        int width = image.getWidth();
        if (width <= 0 || message.getImgWidth() <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = (int) ((long) width * message.getImgHeight() / message.getImgWidth());
        image.setLayoutParams(params);
    }
}
