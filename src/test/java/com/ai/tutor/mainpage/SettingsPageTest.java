/*
 * Exercises the settings tab and the screens its rows open. The @Before method logs in, opens the
 * main screen, selects the fourth tab and keeps the binding of the fragment tagged "f3". The click
 * helper presses a row and returns the activity it started, or null when it starts none.
 * choosePhoto drives the account screen's photo sheet; newestMessages reads the chat database on a
 * worker thread. The dialog tests press the HintDialog's buttons: in the tests below, quaternary
 * confirms and tertiary leaves things as they were.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.ai.tutor.model.Message;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.ai.tutor.ui.activity.SettingsActivity;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.SettingsFragment;
import app.chat.MessageRepository;
import app.chat.MessageTask;
import app.dialog.HintDialog;
import app.dialog.PhotoPickerDialog;
import binding.SettingsBinding;

/** The settings page (the fourth tab) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    private MainActivity main;
    private SettingsBinding page;

    @Before
    public void openSettingsTab() throws Exception {
        Session.logIn();
        main = Session.openMain();
        ((BottomNavigationView) main.binding.bottomNav).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page = ((SettingsFragment) main.getSupportFragmentManager().findFragmentByTag("f3")).binding;
    }

    /** Opens the account screen's photo sheet, presses one of its buttons and returns the screen it starts. */
    private static Intent choosePhoto(AccountInfoActivity account, int button) throws Exception {
        // The picker ignores an open within 600 ms of the last one (a static that outlives a test in the
        // sandbox) and so one within 600 ms of the device clock's start.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong takes a null receiver.
        last.setAccessible(true);
        last.setLong(null, 0L);
        account.mBinding.modifyAvatar.performClick();
        // Advancing the clock by 1 s moves it past the 600 ms window before the sheet is opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((PhotoPickerDialog) account.getSupportFragmentManager().findFragmentByTag("ChoosePhotoDialog"))
                .requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(account).getNextStartedActivity();
    }

    private Intent click(View row) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the row started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHeaderShowsTheUserAndEachRowOpensItsScreen() {
        assertEquals("用户9000", ((TextView) page.username).getText().toString());
        assertEquals(HistoryActivity.class.getName(), click(page.history).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(page.settings).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(page.feedback).getComponent().getClassName());
        // The share row starts an ACTION_SEND chooser rather than a screen of the app, with
        // "textMessage" as its text.
        Intent share = click(page.shareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("textMessage", share.getStringExtra(Intent.EXTRA_TEXT));
        // The collect row starts nothing.
        assertNull(click(page.collect));
    }

    @Test
    public void theAvatarOpensAccountInfoWhereNicknameAndAvatarCanBeChanged() throws Exception {
        // A phone starts only the screens its manifest declares.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.avatar.performClick();
        AccountInfoActivity account = Session.next(main, AccountInfoActivity.class);
        assertEquals("用户9000", account.mBinding.nickname.getText().toString());

        // Editing the nickname opens ModifyAccountInfoActivity.
        account.mBinding.modifyNickname.performClick();
        Intent modify = shadowOf(account).getNextStartedActivity();
        assertEquals(ModifyAccountInfoActivity.class.getName(), modify.getComponent().getClassName());

        // The image-reading permission is granted before the album button is pressed; the assert
        // message shows the actual class name if the started screen is not in the picker library's
        // package.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Intent album = choosePhoto(account, com.ai.tutor.R.id.album);
        assertTrue(album.getComponent().getClassName(), album.getComponent().getClassName().startsWith("com.luck.picture.lib"));
    }

    @Test
    public void aPhotoTakenWithTheCameraBecomesTheUploadedAvatar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Registers a camera app whose filter has ACTION_IMAGE_CAPTURE and CATEGORY_DEFAULT, so
        // the capture intent resolves while only declared activities may start; implicit intents
        // need the default category to match.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        page.avatar.performClick();
        AccountInfoActivity account = Session.next(main, AccountInfoActivity.class);

        Intent shot = choosePhoto(account, com.ai.tutor.R.id.take_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // Writes a 4x4 JPEG at quality 90 to the EXTRA_OUTPUT URI, as a camera app would, before
        // reporting success.
        try (OutputStream out = account.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With RESULT_OK the screen uploads the photo; the wait passes once the saved login's
        // avatar URL names this user's avatar image.
        shadowOf(account).receiveResult(shot, Activity.RESULT_OK, new Intent());
        Session.waitFor(() -> config.ServerConfig.getInstance().loginResp.getAvatarUrl().contains("/image/avatar_" + Session.PHONE));
    }

    @Test
    public void closingTheAccountAsksFirstAndTheAgreementRowTellsItIsNotThereYet() {
        page.settings.performClick();
        SettingsActivity settings = Session.next(main, SettingsActivity.class);
        // Closing the account opens a HintDialog tagged "HintDialog" that asks for confirmation.
        settings.findViewById(com.ai.tutor.R.id.del_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HintDialog dialog = (HintDialog) settings.getSupportFragmentManager().findFragmentByTag("HintDialog");
        assertEquals("确定要注销该账号？注销后不可恢复", ((TextView) dialog.binding.secondary).getText().toString());
        dialog.binding.quaternary.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is gone after its quaternary button is pressed.
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("HintDialog"));

        settings.findViewById(com.ai.tutor.R.id.user_agreement).performClick();
        // The agreement row shows a toast with the ic_image_not_uploaded string.
        assertEquals(settings.getString(com.ai.tutor.R.string.ic_image_not_uploaded), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Dispatches a MessageTask with 1 and a callback that stores the list it receives; the task
     * runs on a worker thread that is joined, and the main looper is idled, before the result is
     * read.
     */
    private static List<?> newestMessages() throws InterruptedException {
        MessageRepository repo = MessageRepository.Companion.getMainInstance();
        AtomicReference<List<?>> got = new AtomicReference<>();
        kotlin.jvm.functions.Function1 newest = list -> { got.set((List<?>) list); return kotlin.Unit.INSTANCE; };
        Thread worker = new Thread(() -> repo.dispatch(new MessageTask(repo, 1, newest)));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        return got.get();
    }

    @Test
    public void deleteAllChatsAsksFirstAndEmptiesTheDatabaseAndTheChatPageOnConfirm() throws Exception {
        Message message = new Message(0, 0, "1+1=?", "", "", "MATH", "", true, 1L, 0, 0, "", "", "", "m1", "", 0);
        // The insert runs on a worker thread, joined before the screen is reopened.
        Thread worker = new Thread(() -> MessageRepository.Companion.getMainInstance().insertMessage(message));
        worker.start();
        worker.join();
        // The app starts again: its chat page lists the saved message.
        openSettingsTab();
        AiTutorChatFragment chat = (AiTutorChatFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // Waits for the chat page, tagged "f1", to list the one saved message.
        Session.waitFor(() -> chat.adapter.getItemCount() == 1);

        page.delMessage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HintDialog dialog = (HintDialog) main.getSupportFragmentManager().findFragmentByTag("HintDialog");
        assertEquals("确定要删除所有历史聊天记录吗？", ((TextView) dialog.binding.secondary).getText().toString());
        // The tertiary button leaves the chats alone: the database still holds the message.
        dialog.binding.tertiary.performClick();
        assertEquals(1, newestMessages().size());

        page.delMessage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((HintDialog) main.getSupportFragmentManager().findFragmentByTag("HintDialog")).binding.quaternary.performClick();
        // After the quaternary button confirms, the toast "聊天记录已删除" appears, and then the
        // database, the chat list and the sample view are all checked.
        Session.waitFor(() -> "聊天记录已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, newestMessages().size());
        assertEquals(0, chat.adapter.getItemCount());
        Session.waitFor(() -> chat.binding.sample.getVisibility() == View.VISIBLE);
    }
}
