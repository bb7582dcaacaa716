/*
 * Turns a paragraph into a speech audio file and releases the players that play such audio.
 * synthesizeSpeech derives a cache file name from the MD5 and SHA-256 digests of the paragraph.
 * When that file already exists under the app's audio folder, the paragraph is marked done at
 * once. Otherwise the text is posted to the text-to-speech endpoint, and TextToSpeechCallback gets
 * the paragraph and the target file. clearCaches releases the shared stream and explain managers,
 * then every player and session held in PlaybackState's two maps.
 */
package speech;


import config.ServerConfig;
import network.ApiClient;
import app.tutor.explain.ExplainPlayManager;
import app.tutor.explain.ExplainPlayer;
import app.tutor.explain.PlaybackState;
import app.tutor.explain.StreamPlayManager;
import app.tutor.explain.TutorSession;
import app.tutor.media.TextToSpeechCallback;
import app.tutor.media.UnitFunction;

import android.util.Base64;

import com.ai.tutor.model.ParagraphResult;
import com.ai.tutor.model.ParagraphStatus;
import com.ai.tutor.model.TextToSpeechRequest;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.google.gson.Gson;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;



/**
 * Speech synthesis and player-cache cases that R8 had merged into app.tutor.media.GlideImageEngine
 * (moved here unchanged; ExplainPlayManager already names this class).
 */
public final class SpeechSynthesizer {

    /**
     * Fetches speech audio for the paragraph, reusing the cached file when it already exists.
     */
    public static void synthesizeSpeech(ParagraphResult result) {
        // The shared unit function is handed to the callback as its progress action.
        Function0 onProgress = UnitFunction.INSTANCE;
        // Only the request text has the marker removed. The cache key below hashes the unmodified
        // paragraph.
        String text = result.getParagraph().replace("$%^", "");
        TextToSpeechRequest request = new TextToSpeechRequest(text);

        String paragraphText = result.getParagraph();
        File filesDir = base.BaseApplication.getAppContext().getFilesDir();
        File audioFolder = new File(filesDir, "audio");
        // The folder is made on first use so that the audio file built below has a parent
        // directory.
        if (!audioFolder.exists()) {
            audioFolder.mkdirs();
        }

        String fileName;
        StringBuilder sb = new StringBuilder();
        try {
            // The first part of the name is the lowercase hex MD5 of the UTF-8 paragraph, two
            // digits per byte.
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = paragraphText.getBytes(kotlin.text.Charsets.UTF_8);
            p3_2.j(bytes, "getBytes(...)");
            byte[] digest = md.digest(bytes);

            // 将字节数组转换为 MD5 字符串
            StringBuilder hexString = new StringBuilder();
            p3_2.g(digest);
            for (byte b : digest) {
                I3_2.j(16);
                // Adding 0x100 always gives three hex digits, and substring(1) drops the leading
                // 1. For example, byte 0x0A becomes 0x10A, then "10a", then "0a".
                String hex = Integer.toString((b & 0xFF) + 0x100, 16);
                hex = hex.substring(1);
                hexString.append(hex);
            }
            fileName = hexString.toString();
            p3_2.g(fileName);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the first part is the paragraph's Base64 instead, and trim
            // drops the trailing line break that flag 0 adds.
            byte[] bytes = paragraphText.getBytes(kotlin.text.Charsets.UTF_8);
            p3_2.j(bytes, "getBytes(...)");
            String encodeToString = Base64.encodeToString(bytes, 0);
            p3_2.j(encodeToString, "encodeToString(...)");
            fileName = kotlin.text.StringsKt.trim((CharSequence) encodeToString).toString();
        }
        // The full name is md5 + "_" + sha256 + ".mp3".
        sb.append(fileName).append('_');

        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required, so its absence escapes unchecked through rethrow.
            throw rethrow(e);
        }
        byte[] bytes2 = paragraphText.getBytes(kotlin.text.Charsets.UTF_8);
        p3_2.j(bytes2, "getBytes(...)");
        byte[] digest2 = md.digest(bytes2);
        // Signum 1 reads the digest as positive, and toString drops leading zeros. A digest
        // starting 0x00 0x1f gives 62 digits, so two '0's are prepended to reach 64.
        String bigInteger = new BigInteger(1, digest2).toString(16);
        p3_2.j(bigInteger, "toString(...)");
        // Left-pad the hex digest with zeros to 64 characters
        CharSequence str;
        if (64 <= bigInteger.length()) {
            str = bigInteger.subSequence(0, bigInteger.length());
        } else {
            StringBuilder sb2 = new StringBuilder(64);
            int length = 64 - bigInteger.length();
            for (int i = 1; i <= length; i++) {
                sb2.append('0');
            }
            sb2.append((CharSequence) bigInteger);
            str = sb2;
        }
        String str2 = str.toString();
        sb.append(str2);
        sb.append(".mp3");

        String fileName2 = sb.toString();
        File audioFile = new File(audioFolder, fileName2);
        // A cached file ends the work here: the paragraph points at it with SUCCESS and no request
        // is made.
        if (audioFile.exists()) {
            String absolutePath = audioFile.getAbsolutePath();
            p3_2.j(absolutePath, "getAbsolutePath(...)");
            result.setAudio(absolutePath);
            result.setStatus(ParagraphStatus.SUCCESS);
            return;
        }

        // The JSON body is the request built from the marker-stripped text.
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        String json = new Gson().toJson(request);
        p3_2.j(json, "toJson(...)");
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(json, mediaType);
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        ApiClient.INSTANCE.getClass();
        requestBuilder.url("https://api.speech.example/text_to_speech");
        String token = ServerConfig.getInstance().getToken();
        // The login token is sent as the Authorization header as is, with no scheme prefix.
        requestBuilder.addHeader("Authorization", token);
        requestBuilder.method("POST", requestBody);
        okhttp3.Request httpRequest = requestBuilder.build();
        okhttp3.OkHttpClient client = ApiClient.httpClient.getValue();
        client.getClass();
        // The call is asynchronous, so the paragraph's audio and status are set by the callback
        // later, not before this method returns.
        client.newCall(httpRequest).enqueue(new TextToSpeechCallback(result, onProgress, audioFile));
    }

    public static void clearCaches() {
        StreamPlayManager.Companion.getSharedInstance().release();
        ExplainPlayManager.Companion.getInstance().release();
        for (Map.Entry entry : (Set<Map.Entry>) PlaybackState.registry.entrySet()) {
            ((ExplainPlayer) entry.getValue()).release();
        }
        for (Map.Entry entry : (Set<Map.Entry>) PlaybackState.cache.entrySet()) {
            ((TutorSession) entry.getValue()).release();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type variable is unchecked, so the original checked exception is
        // thrown unchanged. The declared return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
