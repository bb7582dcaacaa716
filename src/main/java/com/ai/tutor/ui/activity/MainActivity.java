/*
 * Hosts the main tabbed screen: a ViewPager2 holding camera, chat, discover and settings
 * fragments, which changes pages only through the bottom navigation and this class's methods.
 * onCreate may first open ExplainActivity for pending explain parameters. It then either runs a
 * sync sequence or invokes ErrorMessageSupplier.TWO directly, registers with EventPublisher, and
 * binds the pager at the remembered tab. Tab changes go through onItemSelected, which moves the
 * pager and stores the position in ProgressViewModel. dispatchQuestionMode and onSendQuestionEvent
 * select tab 0 or 1, then find the page fragment by tag to hand it a mode or a new chat message.
 */
package com.ai.tutor.ui.activity;

import bottomnav.ItemSelectedListener;

import events.EventPublisher;
import org.greenrobot.eventbus.Subscribe;

import layouts.MainBinding;

import app.chat.MessageRepository;

import app.coroutine.ActivityOwnerExtrasLambda;
import app.coroutine.ActivityOwnerFactoryLambda;
import app.coroutine.ErrorMessageSupplier;
import app.coroutine.ImmersiveBaseActivity;
import base.SyncCallback;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.CameraFragment;
import app.camera.scan.DiscoverFragment;
import app.camera.scan.SetModeCoroutine;
import app.camera.scan.SettingsFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import app.tutor.request.CountdownViewModel;
import app.tutor.request.ProgressViewModel;
import app.tutor.request.RunSequenceTask;

import app.vision2.ImageUtils;

import b1.FragmentListAdapter;
import bottomnav.BottomNavigationItemView;

import androidx.core.graphics.Insets;

import java.util.Arrays;

import explain.ExplainLauncher;

import kotlin.jvm.internal.Reflection;

import config.ServerConfig;

import androidx.viewbinding.ViewBindings;
import app.coroutine.MainActivityRunnable;

import com.ai.tutor.model.Message;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.model.SendQuestionEvent;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public final class MainActivity extends ImmersiveBaseActivity implements ItemSelectedListener {
    public static final int REQUEST_CODE_TAB = 0;

    public MainBinding binding;
    /**
     * Page order is fixed: 0 camera, 1 chat, 2 discover, 3 settings. The tab indices used in this
     * class and the "f0" and "f1" lookups depend on that order.
     */
    public final FragmentListAdapter pagerAdapter;
    /**
     * Its progress field holds the selected tab, and onCreate restores it, so a recreated activity
     * reopens the same page.
     */
    public final ViewModelLazy userViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
            new ActivityOwnerFactoryLambda(this, 15),
            new ActivityOwnerFactoryLambda(this, 14),
            new ActivityOwnerExtrasLambda(this, 7)
    );
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(CountdownViewModel.class),
            new ActivityOwnerFactoryLambda(this, 13),
            new ActivityOwnerFactoryLambda(this, 12),
            new ActivityOwnerExtrasLambda(this, 6)
    );

    public MainActivity() {
        // The four fragments are created along with the activity, in page order.
        Fragment[] fragments = {new CameraFragment(), new AiTutorChatFragment(), new DiscoverFragment(), new SettingsFragment()};
        ArrayList list = new ArrayList<>(Arrays.asList(fragments));
        pagerAdapter = new FragmentListAdapter(this, list);
    }

    /**
     * Switches to the camera tab and asks the camera fragment to apply mode. If no fragment is
     * attached under "f0", or its binding is still null, the mode is dropped. launchWhenResumed
     * holds SetModeCoroutine back until that fragment is at least resumed.
     */
    public final void dispatchQuestionMode(QuestionMode mode) {
        p3_2.k(mode, "mode");

        MainBinding binding = this.binding;
        CameraFragment cameraFragment = null;
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }

        ((BottomNavigationView) binding.bottomNav).setCurrentItem(0);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f0");
        if (fragment instanceof CameraFragment) {
            cameraFragment = (CameraFragment) fragment;
        }

        if (cameraFragment != null && cameraFragment.binding != null) {
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(cameraFragment);
            SetModeCoroutine setMode = new SetModeCoroutine(cameraFragment, mode, null);
            scope.launchWhenResumed(setMode);
        }
    }

    @Override
    public final void onInsetsChanged(Insets insetsInfo) {
        MainBinding binding = this.binding;
        if (binding != null) {
            ((BottomNavigationView) binding.bottomNav).setPadding(0, 0, 0, insetsInfo.bottom);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When explain parameters are pending, ExplainActivity.typingEnabled is cleared, then
        // ExplainActivity opens over this screen with no transition animation.
        if (ExplainLauncher.getPendingParams() != null) {
            ExplainActivity.typingEnabled = false;
            startActivity(new Intent(this, ExplainActivity.class));
            overridePendingTransition(0, 0);
        }

        ErrorMessageSupplier cameraHelper = ErrorMessageSupplier.TWO;
        // The flag is cleared before the sequence starts, so a later onCreate does not repeat the
        // sync unless the flag is set again. In that path the supplier goes into the SyncCallback;
        // otherwise it is invoked here directly.
        if (ServerConfig.getInstance().pendingSync) {
            ServerConfig.getInstance().pendingSync = false;
            CountdownViewModel countdownViewModel = (CountdownViewModel) viewModel.getValue();
            SyncCallback callback = new SyncCallback(0, cameraHelper);
            p3_2.V(ImageUtils.getViewModelScope(countdownViewModel), null, new RunSequenceTask(callback, null), 3);
        } else {
            cameraHelper.invoke();
        }

        getWindow().addFlags(128);

        // Pairs with the unregister in onDestroy; onSendQuestionEvent receives events only between
        // the two.
        EventPublisher.getDefault().register(this);

        View root = getLayoutInflater().inflate(2131427365, null, false);
        // Tracks the lookup in progress, so the final throw names the missing view.
        int id = 2131230850;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(root, 2131230850);
        if (bottomNav != null) {
            id = 2131231507;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, 2131231507);
            if (pager != null) {
                // The 21 and 0 constructor arguments are passed as they stand.
                this.binding = new MainBinding((ConstraintLayout) root, bottomNav, pager, 21, 0);
                setContentView(this.binding.getRoot());

                MainBinding binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((ViewPager2) binding.pager).setAdapter(pagerAdapter);

                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((ViewPager2) binding.pager).setUserInputEnabled(false);

                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((ViewPager2) binding.pager).setOffscreenPageLimit(4);

                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((ViewPager2) binding.pager).setCurrentItem(((ProgressViewModel) userViewModel.getValue()).progress);

                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((BottomNavigationView) binding.bottomNav).setOnItemSelectedListener(this);

                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                BottomNavigationView navigationView = (BottomNavigationView) binding.bottomNav;
                ViewPager2 viewPager = (ViewPager2) binding.pager;
                // Brings the navigation highlight in line with the restored page.
                navigationView.setCurrentItem(viewPager.getCurrentItem());
                return;
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                + root.getResources().getResourceName(id));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onSendQuestionEvent(SendQuestionEvent event) {
        // Switches to the chat tab, then builds a Message from the event's extracted text,
        // question id, mode and image size and path. The message is stamped with the current time
        // and a freshly generated id, and handed to the chat fragment. If no fragment is attached
        // under "f1", the tab still changes but the question is dropped.
        p3_2.k(event, "event");

        MainBinding binding = this.binding;
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        ((BottomNavigationView) binding.bottomNav).setCurrentItem(1);

        AiTutorChatFragment chatFragment = null;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f1");
        if (fragment instanceof AiTutorChatFragment) {
            chatFragment = (AiTutorChatFragment) fragment;
        }

        if (chatFragment != null) {
            String question = event.getTextExtraction().getTextExtraction();
            String mode = event.getMode().getMode();
            String questionId = event.getTextExtraction().getQuestionUid();
            long createdAt = System.currentTimeMillis();
            int width = event.getTextExtraction().getImageInfo().getWidth();
            int height = event.getTextExtraction().getImageInfo().getHeight();
            String imagePath = event.getTextExtraction().getImageInfo().getPath();
            MessageRepository.Companion.getMainInstance();
            String messageId = MessageRepository.generateUuid();
            Message message = new Message(0, 1, question, "", "", mode, questionId, true, createdAt, width, height, imagePath, "", "", messageId, "", 0);
            chatFragment.sendMessage(message);
        }
    }

    /**
     * Told by the bottom navigation when a tab is selected: shows that page, remembers it for a
     * recreated screen, and restyles the status bar (light icons over the camera page).
     */
    @Override
    public final void onItemSelected(BottomNavigationItemView item) {
        MainBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        int position = item.getPosition();
        ((ViewPager2) binding.pager).setCurrentItem(position, false);
        ((ProgressViewModel) userViewModel.getValue()).progress = position;
        // Posted to the root view, so the runnable runs after this selection has been handled; it
        // gets 0 for the camera page and 1 for every other page.
        binding.getRoot().post(new MainActivityRunnable(this, position == 0 ? 0 : 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only after super.onDestroy, so events are no longer delivered to a destroyed
        // activity.
        EventPublisher.getDefault().unregister(this);
    }
}
