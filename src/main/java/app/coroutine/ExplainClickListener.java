/*
 * Handles three click actions on the explain screen of one ExplainActivity. Action 0 flips the
 * stored mute flag and refreshes sound and icon. Action 1 stops typing or toggles voice playback.
 * Any other action forwards the click to the floating menu button. For playback, answers opened
 * from a stream use a per-answer player looked up by uuid, while other sources use
 * ExplainPlayManager's current player. In both cases the play-voice icon is updated to match.
 */
package app.coroutine;

import android.view.View;

import app.tutor.explain.AudioPlayerBase;
import app.tutor.explain.ExplainPlayManager;
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.StreamPlayerCache;

import audio.SoundManager;

import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.LinkedHashMap;

import playback.PlayerProvider;

import prefs.PreferenceStore;

import viewbinding.ExplainBinding;

public final class ExplainClickListener implements View.OnClickListener {
    public final int action;
    public final ExplainActivity activity;

    public ExplainClickListener(ExplainActivity explainActivity, int i) {
        this.action = i;
        this.activity = explainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExplainActivity activity = this.activity;
        switch (i) {
            case 0: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                p3_2.k(activity, "this$0");
                PreferenceStore store = PreferenceStore.INSTANCE;
                // Reads the flag with false as the default and writes its negation, so the first
                // click with no stored value saves true. The write happens before applyMuteSetting
                // and updateMuteIcon run.
                store.put("is_mute", !store.getPreferences().getBoolean(store.keyOf("is_mute"), false));
                SoundManager.applyMuteSetting();
                activity.updateMuteIcon();
                break;
            }
            case 1: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                p3_2.k(activity, "this$0");
                // While the answer is still being typed out, the click only stops typing and
                // leaves audio untouched.
                if (activity.isTyping) {
                    activity.stopTyping();
                    break;
                }
                ExplainParams params = activity.mParams;
                if (params == null) {
                    // mParams must be set before clicks arrive. When it is null this branch ends
                    // in throw null, so the click never continues without it.
                    p3_2.v0("mParams");
                    throw null;
                }
                // Only sources other than STREAM_ANSWER and RE_STREAM_ANSWER use the shared player
                // below; the two streamed sources fall through to the uuid lookup.
                if (params.getFrom() != ExplainFrom.STREAM_ANSWER) {
                    ExplainParams currentParams = activity.mParams;
                    if (currentParams == null) {
                        p3_2.v0("mParams");
                        throw null;
                    }
                    if (currentParams.getFrom() != ExplainFrom.RE_STREAM_ANSWER) {
                        PlayerProvider provider = ExplainPlayManager.provider;
                        // Each click flips the state: a playing player is paused, anything else is
                        // resumed, so repeated clicks alternate.
                        boolean playing = provider.current().isPlaying();
                        AudioPlayerBase player = provider.current();
                        if (playing) {
                            player.pause();
                            ExplainBinding viewBinding = activity.mBinding;
                            if (viewBinding == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            viewBinding.ivPlayVoice.setImageResource(2131558458);
                            break;
                        }
                        player.resume();
                        ExplainBinding viewBinding = activity.mBinding;
                        if (viewBinding == null) {
                            p3_2.v0("mBinding");
                            throw null;
                        }
                        viewBinding.ivPlayVoice.setImageResource(2131558463);
                        break;
                    }
                }
                // Streamed answers have their own player, keyed by the answer's uuid
                LinkedHashMap players = StreamPlayerCache.players;
                ExplainParams answerParams = activity.mParams;
                if (answerParams == null) {
                    p3_2.v0("mParams");
                    throw null;
                }
                // Relies on the cache holding ExplainPlayer values keyed by the answer message's
                // uuid; an absent entry gives null.
                AudioPlayerBase player = (ExplainPlayer) players.get(answerParams.getAnswerMessage().getUuid());
                if (player != null && player.isPlaying()) {
                    player.pause();
                    ExplainBinding viewBinding = activity.mBinding;
                    if (viewBinding == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    viewBinding.ivPlayVoice.setImageResource(2131558458);
                } else {
                    // With no cached player nothing is resumed, yet the icon is still switched to
                    // the resumed state.
                    if (player != null) {
                        player.resume();
                    }
                    ExplainBinding viewBinding = activity.mBinding;
                    if (viewBinding == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    viewBinding.ivPlayVoice.setImageResource(2131558463);
                }
                break;
            }
            default: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                p3_2.k(activity, "this$0");
                ExplainBinding viewBinding = activity.mBinding;
                if (viewBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                // performClick runs whatever listener fabMenu has, so this action behaves like
                // tapping the menu button itself.
                viewBinding.fabMenu.performClick();
                break;
            }
        }
    }
}
