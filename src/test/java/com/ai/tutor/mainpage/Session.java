/*
 * Shared steps for the main-page tests. logIn must run first: it starts TutorServer, clears
 * leftover static state, records privacy consent, logs in through the app's own Kotlin suspend
 * request functions and saves the LoginResp in ServerConfig. openMain then relies on that saved
 * login for the launcher to start MainActivity, next builds whichever screen an activity started,
 * and waitFor polls the main looper until a condition holds.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ai.tutor.ui.activity.LoginActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.SchemeDispatchActivity;
import com.lx.business.model.LoginResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.tutor.request.SubmitRequestKt;
import app.tutor.request.VerifyPhoneCallKt;
import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.TutorServer;

/** A user logged in at the stand-in server, and the screens the app opens for them. */
final class Session {
    /**
     * The default user; the settings header is expected to show 用户9000, the last four digits of
     * this number, and the avatar URL to contain it.
     */
    static final String PHONE = "13900139000";

    private Session() {
    }

    static TutorServer logIn() throws Exception {
        return logIn(PHONE);
    }

    static TutorServer logIn(String phone) throws Exception {
        TutorServer server = TutorServer.start();
        // Statics outlive a test in the sandbox: no deep link is waiting.
        SchemeDispatchActivity.imgPath = null;
        ServerConfig.getInstance().refresh();
        // commit() writes synchronously, so the consent flag is stored before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("ai_tutor", Context.MODE_PRIVATE).edit()
                .putBoolean("is_agree_privacy", true).commit();
        // runBlocking lets Java call the Kotlin suspend function by passing the continuation c;
        // this request makes the server issue a code for the phone.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> SubmitRequestKt.submitRequest(phone, c));
        // The code is read back from the server's record, as a user would read it from a text
        // message.
        String code = server.lastCode(phone);
        LoginResp resp = (LoginResp) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> VerifyPhoneCallKt.verifyPhoneCall(phone, code, c));
        // Saving the response lets later requests carry the token and lets the launcher skip the
        // login form.
        ServerConfig.getInstance().saveLoginResp(resp);
        return server;
    }

    /** The launcher with the saved login opens the main screen. */
    static MainActivity openMain() {
        // setup() runs the screen through create, start and resume; with a saved login the
        // launcher starts MainActivity, and that intent builds the main screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Builds the screen the activity started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of idle plus a 25 ms sleep, about 5 s; the condition is checked
        // before each round, and the final assert fails if it never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
