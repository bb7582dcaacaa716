/*
 * Checks that a week in which a question was asked appears in the weekly reports. The test logs
 * in, posts one question to the streaming endpoint and reads the whole reply, then opens
 * MyZhouBActivity and waits for its list to hold the header row plus one week.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;
import com.ai.tutor.model.resp.WeeklyResp;
import com.ai.tutor.ui.activity.MyZhouBActivity;

import config.ServerConfig;
import network.ApiClient;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TutorServer;

/** The weekly reports: a week with a question asked shows under the header row. */
@RunWith(RobolectricTestRunner.class)
public class MyZhouBActivityTest {
    @Test
    public void aWeekWithAQuestionIsListedUnderTheHeader() throws Exception {
        MemberTestSupport.login(TutorServer.start(), "13500135000");
        // Besides text and mode this form carries is_from_img "0" and question_uid "w1".
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("text", "2+2=?").addFormDataPart("mode", "math")
                .addFormDataPart("is_from_img", "0").addFormDataPart("question_uid", "w1").build();
        Request request = new Request.Builder().url("https://api.example/ai_teacher_stream/v1")
                .addHeader("Authorization", ServerConfig.getInstance().getToken()).post(body).build();
        // Reading the body to its end waits for the streamed reply, so the question is complete
        // before the reports load.
        try (Response response = ApiClient.httpClient.getValue().newCall(request).execute()) {
            response.body().string();
        }
        MyZhouBActivity reports = Robolectric.buildActivity(MyZhouBActivity.class).setup().get();
        RecyclerView list = reports.findViewById(R.id.recyclerView);
        // Two items: the header row at index 0 and the one week at index 1.
        MemberTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        WeeklyResp week = (WeeklyResp) ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().get(1);
        assertEquals(1, week.getQuestionCount());
    }
}
