/*
 * Drives the history screen through Robolectric, reaching HistoryActivity the way a user would:
 * the fourth bottom tab, then the settings fragment's history row. Each test logs in with its own
 * phone number through Session and posts that user's questions with ask before the screen opens.
 * Loading runs off the main looper, so every check polls with Session.waitFor until the adapter
 * count, the page number or an inflated ViewStub reaches the expected state. The error test points
 * ApiClient at an unreachable server only while the screen opens, and restarts TutorServer in a
 * finally block before retrying.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.tutor.model.ExplainFrom;
import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.scan.SettingsFragment;
import config.ServerConfig;
import network.ApiClient;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;
import standin.TutorServer;

/** The history screen, opened from the settings page: server pages, more, refresh, empty, error and retry. */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {
    private MainActivity main;

    /**
     * Sends the same multipart form the app sends (text plus mode "math") with the saved token, on
     * the calling thread; reading the body to its end waits for the whole streamed reply before
     * the test goes on.
     */
    private static void ask(String question) throws Exception {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("text", question).addFormDataPart("mode", "math").build();
        Request request = new Request.Builder().url("https://api.example/ai_teacher_stream/v1")
                .addHeader("Authorization", ServerConfig.getInstance().getToken()).post(body).build();
        // Try-with-resources closes the response, and so its connection, even if reading the body
        // throws.
        try (Response response = ApiClient.httpClient.getValue().newCall(request).execute()) {
            response.body().string();
        }
    }

    private HistoryActivity openHistory() {
        // Kept in the field so that later code can reach the main screen that opened history.
        main = Session.openMain();
        ((BottomNavigationView) main.binding.bottomNav).getChildAt(3).performClick();
        // Idling lets ViewPager2 create the settings fragment, which it tags "f" plus its
        // position, so "f3" exists for the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("f3")).binding.history.performClick();
        // Fails unless the started intent targets HistoryActivity, then builds that screen from
        // it.
        return Session.next(main, HistoryActivity.class);
    }

    private static int count(HistoryActivity history) {
        return history.binding.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void pagesLoadMoreRefreshAndAnItemOpensItsExplanation() throws Exception {
        Session.logIn("13900139101");
        // Twelve questions: the first page holds 10, as the wait below shows, which leaves 2 for
        // page 2.
        for (int i = 1; i <= 12; i++) {
            ask("第" + i + "题");
        }
        HistoryActivity history = openHistory();
        Session.waitFor(() -> count(history) == 10);
        assertEquals(View.VISIBLE, history.binding.refreshLayout.getVisibility());

        // Loading more fetches page 2 and appends its 2 rows, giving 10 + 2 = 12 rows and page ==
        // 2.
        history.binding.refreshLayout.autoLoadMore();
        Session.waitFor(() -> count(history) == 12);
        assertEquals(2, history.page);

        history.binding.refreshLayout.autoRefresh();
        // Refresh goes back to page 1, so both conditions are checked together: the page resets
        // and the list shrinks to 10 rows again.
        Session.waitFor(() -> history.page == 1 && count(history) == 10);

        // A RecyclerView has no child views until it is measured and laid out; the 1080x1920 box
        // leaves room for the first row.
        history.binding.recyclerView.measure(0, 0);
        history.binding.recyclerView.layout(0, 0, 1080, 1920);
        View first = history.binding.recyclerView.getChildAt(0);
        // The newest question comes first: "第12题" was asked last.
        assertEquals("第12题", ((TextView) first.findViewById(com.ai.tutor.R.id.content)).getText().toString());
        // The server's RFC 1123 time is shown as a local date, not the epoch fallback.
        String shown = ((TextView) first.findViewById(com.ai.tutor.R.id.contentTest)).getText().toString();
        // Only the first 10 characters, yyyy-MM-dd, are compared with today's date, because the
        // question was asked moments earlier.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date()), shown.substring(0, 10));
        first.performClick();
        // The row's click starts ExplainActivity, carrying ExplainParams under "explain_params"
        // with the source set to the history list.
        Intent explain = shadowOf(history).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), explain.getComponent().getClassName());
        ExplainParams params = explain.getParcelableExtra("explain_params", ExplainParams.class);
        assertEquals(ExplainFrom.HISTORY_LIST, params.getFrom());
    }

    @Test
    public void noQuestionsShowTheEmptyState() throws Exception {
        // This phone has asked nothing, so the load returns no rows.
        Session.logIn("13900139102");
        HistoryActivity history = openHistory();
        // A ViewStub's getInflatedView stays null until the stub is inflated, so a non-null view
        // means the empty state was shown.
        Session.waitFor(() -> history.binding.networkEmptyVs.getInflatedView() != null);
        View empty = history.binding.networkEmptyVs.getInflatedView();
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        Session.logIn("13900139103");
        // One question, so the retry below must end with exactly one row.
        ask("1+1=?");
        // The server can't be reached while the screen loads (a refused login would open the login screen).
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:1/");
        HistoryActivity history;
        try {
            history = openHistory();
            Session.waitFor(() -> history.binding.networkErrorVs.getInflatedView() != null
                    && history.binding.networkErrorVs.getInflatedView().getVisibility() == View.VISIBLE);
        } finally {
            // TutorServer.start() runs in the finally block, so it happens even if the wait for
            // the error view fails.
            TutorServer.start();
        }

        // The inflated error view is the retry control: clicking it loads again, and the list
        // appears with the single question.
        history.binding.networkErrorVs.getInflatedView().performClick();
        Session.waitFor(() -> count(history) == 1);
        assertEquals(View.VISIBLE, history.binding.refreshLayout.getVisibility());
    }
}
