package app.camera;

import androidx.annotation.NonNull;

import app.camera.scan.AiTutorChatFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Pull-down listener of the chat list (kind 21): loads the next page of older messages from the
 * local database above the ones shown, without scrolling to the end.
 */
public final class CameraListener implements OnRefreshListener {
    public final int kind;
    public final AiTutorChatFragment fragment;

    public CameraListener(int kind, AiTutorChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadHistory(false);
    }
}
