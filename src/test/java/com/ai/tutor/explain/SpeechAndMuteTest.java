/*
 * Checks how TextToSpeechCallback handles a speech server reply for one paragraph, and how
 * PlaybackState.applyVolume reads the mute flag from shared preferences. Each speech test builds a
 * canned OkHttp Response with reply and passes it straight to onResponse, so the result is decided
 * by the status code and body the test chooses. The completion lambda counts its calls, so both
 * outcomes must report back exactly once. The mute test stores the flag, calls applyVolume, and
 * reads the resulting volume from Robolectric's shadow of the player.
 */
package com.ai.tutor.explain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.media.MediaPlayer;

import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.tutor.explain.PlaybackState;
import app.tutor.media.TextToSpeechCallback;
import base.BaseApplication;

/** Text-to-speech reply handling for one paragraph, and the mute setting applied to a player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SpeechAndMuteTest {
    /**
     * Every canned Response is tied to this request, because Response.Builder needs one. The
     * responses are built locally, not fetched.
     */
    private final Request request = new Request.Builder().url("http://127.0.0.1/text_to_speech").build();

    /**
     * Builds a reply with the given status code and an audio/mpeg body. Protocol and message are
     * set because build() needs them; the message text itself does not matter.
     */
    private Response reply(int code, byte[] audio) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(ResponseBody.create(audio, MediaType.get("audio/mpeg"))).build();
    }

    @Test
    public void speechReplyIsSavedAndMarksTheParagraphReady() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.mp3");
        ParagraphResult paragraph = new ParagraphResult("直角三角形两条直角边的平方和，", "", ParagraphStatus.INIT);
        AtomicInteger done = new AtomicInteger();
        // Five arbitrary bytes; the test later requires the saved file to hold exactly these.
        byte[] audio = {1, 2, 3, 4, 5};
        // The lambda implements a Kotlin function type, so it must return Unit. Counting its calls
        // lets the test require exactly one completion.
        new TextToSpeechCallback(paragraph, () -> { done.incrementAndGet(); return kotlin.Unit.INSTANCE; }, file)
                .onResponse(new OkHttpClient().newCall(request), reply(200, audio));
        assertEquals(ParagraphStatus.SUCCESS, paragraph.getStatus());
        // On a 200 reply the paragraph's audio becomes the absolute path of the file it was given.
        assertEquals(file.getAbsolutePath(), paragraph.getAudio());
        assertArrayEquals(audio, Files.readAllBytes(file.toPath()));
        assertEquals(1, done.get());
    }

    @Test
    public void speechServerErrorLeavesTheParagraphToBeTypedWithoutAudio() {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "b.mp3");
        ParagraphResult paragraph = new ParagraphResult("斜边的平方。", "", ParagraphStatus.INIT);
        AtomicInteger done = new AtomicInteger();
        // The 500 reply still carries a one-byte body. The asserts below show that an error body
        // is neither saved nor recorded.
        new TextToSpeechCallback(paragraph, () -> { done.incrementAndGet(); return kotlin.Unit.INSTANCE; }, file)
                .onResponse(new OkHttpClient().newCall(request), reply(500, new byte[]{9}));
        assertEquals(ParagraphStatus.ERROR, paragraph.getStatus());
        assertEquals("", paragraph.getAudio());
        assertFalse(file.exists());
        // Completion still fires once on error, so whatever waits on the paragraph is not left
        // hanging.
        assertEquals(1, done.get());
    }

    @Test
    public void muteSettingSilencesThePlayerAndUnmuteRestoresIt() {
        // playNext is stubbed out, so only applyVolume is exercised.
        PlaybackState state = new PlaybackState() {
            @Override
            public void playNext() {
            }
        };
        state.player = new MediaPlayer();
        // The shadow exposes the volume last set on the player, which MediaPlayer itself has no
        // getter for.
        ShadowMediaPlayer shadow = org.robolectric.shadow.api.Shadow.extract(state.player);
        // commit() writes synchronously, so the flag is in place before applyVolume reads it. The
        // file name and key must match what applyVolume reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)
                .edit().putBoolean("is_mute", true).commit();
        state.applyVolume();
        // Only the left channel is checked, with a zero delta, so muting must set exactly 0.
        assertEquals(0f, shadow.getLeftVolume(), 0f);
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE)
                .edit().putBoolean("is_mute", false).commit();
        state.applyVolume();
        // The second call must restore full volume (1) once the flag is false.
        assertEquals(1f, shadow.getLeftVolume(), 0f);
    }
}
