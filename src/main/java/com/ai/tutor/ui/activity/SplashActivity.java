/*
 * Decides at launch whether the privacy terms were already accepted, by reading the
 * "agree_privacy" flag from the app-wide MMKV store. If it is set, control passes straight to
 * navigateNext and the consent screen is never built. Otherwise the consent layout is inflated and
 * its scrolling panel gets a white rounded background. Two fixed ranges of a string resource are
 * turned into bold, tappable spans, and the agree and disagree views each get a
 * PrivacyChoiceListener. navigateNext picks the main route when the session holds a non-empty
 * token and the login route otherwise, then finishes this activity.
 */
package com.ai.tutor.ui.activity;

import router.RouteBuilder;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import util.EdgeToEdge;

import core.ServiceLocator;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.mmkv.MMKV;

import session.ChatManager;
import session.SessionCallback;
import session.SessionManager;

import app.base.BaseActivity;
import common.PrivacyChoiceListener;
import common.PrivacyClickSpan;

import drawable.SolidColorSpec;
import drawable.CornerSpec;
import drawable.DrawableSpec;

import navigation.ActivityLauncher;

import storage.LazyStorage;

import app.AppScope;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set only once every child view of the consent layout is found; it stays null on the
     * already-accepted path, where onCreate returns before inflating anything.
     */
    public b_2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(SplashActivity.this);
        // The storage is held lazily and its value is cast to MMKV; a missing key reads as false,
        // so a first launch always shows the consent screen.
        boolean state = ((MMKV) ((LazyStorage) AppScope.instance.storage).getValue()).getBoolean("agree_privacy", false);
        if (state) {
            SplashActivity.this.navigateNext();
        }
        // navigateNext calls finish(), but finish() does not stop onCreate, so this return is what
        // keeps the consent layout from being inflated for an accepted user.
        if (state) {
            return;
        }
        View root = getLayoutInflater().inflate(2131427371, null, false);
        // id is updated before each lookup, so when the chain breaks it holds the id of the first
        // missing view, for example 2131230941 if the content text is absent.
        int id = 2131230803;
        TextView agreeText = (TextView) ViewBindings.findChildViewById(root, 2131230803);
        if (agreeText != null) {
            id = 2131230836;
            ShapeableImageView iconImage = (ShapeableImageView) ViewBindings.findChildViewById(root, 2131230836);
            if (iconImage != null) {
                id = 2131230941;
                TextView contentText = (TextView) ViewBindings.findChildViewById(root, 2131230941);
                if (contentText != null) {
                    id = R.id.disagree;
                    TextView disagreeText = (TextView) ViewBindings.findChildViewById(root, R.id.disagree);
                    if (disagreeText != null) {
                        id = 2131231197;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131231197);
                        if (scrollView != null) {
                            id = 2131231281;
                            TextView privacyText = (TextView) ViewBindings.findChildViewById(root, 2131231281);
                            if (privacyText != null) {
                                id = R.id.title;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                if (titleText != null) {
                                    binding = new b_2((ConstraintLayout) root, agreeText, iconImage, contentText,
                                            disagreeText, scrollView, privacyText, titleText, 4);
                                    setContentView(binding.a());

                                    // The field is read again and null-checked before every use;
                                    // the null branch throws instead of going on with a missing
                                    // binding.
                                    b_2 current = binding;
                                    if (current == null) {
                                        h3_2.T("mBinding");
                                        throw null;
                                    }
                                    NestedScrollView view = (NestedScrollView) current.g;
                                    h3_2.i(view, "nestedScrollView");
                                    // The corner spec is chained onto the white fill through its
                                    // wrapped field, and the combined spec is passed along with
                                    // the scroll panel view.
                                    CornerSpec radius = A6.i(j3_2.m(12));
                                    DrawableSpec background = new SolidColorSpec("#FFFFFF");
                                    background.wrapped = radius;
                                    A6.T(view, background);

                                    // The span offsets are fixed, so this resource text must be at
                                    // least 23 characters long with its two link words at those
                                    // positions; a shorter text makes setSpan throw
                                    // IndexOutOfBoundsException.
                                    String content = getString(2131755242);
                                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                    StyleSpan what1 = new StyleSpan(Typeface.BOLD);
                                    // Covers characters 8 to 15, since the end index is exclusive.
                                    // INCLUSIVE_INCLUSIVE lets text inserted at either edge join
                                    // the span, and the bold and click spans share one range so
                                    // the link reads as bold.
                                    builder.setSpan(what1, 8, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    builder.setSpan(new PrivacyClickSpan(this, 0), 8, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                    StyleSpan what2 = new StyleSpan(Typeface.BOLD);
                                    // The second link covers characters 17 to 22, leaving
                                    // character 16 between the two links plain; click index 1
                                    // tells it apart from the first link's index 0.
                                    builder.setSpan(what2, 17, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                    builder.setSpan(new PrivacyClickSpan(this, 1), 17, 23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                                    current = binding;
                                    if (current == null) {
                                        h3_2.T("mBinding");
                                        throw null;
                                    }
                                    ((TextView) current.h).setText(builder);
                                    current = binding;
                                    if (current == null) {
                                        h3_2.T("mBinding");
                                        throw null;
                                    }
                                    ((TextView) current.h).setMovementMethod(LinkMovementMethod.getInstance());

                                    current = binding;
                                    if (current == null) {
                                        h3_2.T("mBinding");
                                        throw null;
                                    }
                                    TextView agreeView = (TextView) current.c;
                                    h3_2.i(agreeView, "agree");
                                    // Index 0 marks the agree choice and index 1, below, the
                                    // disagree choice; both listeners hold this activity.
                                    A6.S(agreeView, new PrivacyChoiceListener(this, 0));

                                    current = binding;
                                    if (current == null) {
                                        h3_2.T("mBinding");
                                        throw null;
                                    }
                                    TextView disagreeView = (TextView) current.f;
                                    h3_2.i(disagreeView, "disagree");
                                    A6.S(disagreeView, new PrivacyChoiceListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable name for the exception message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Example: a stored token "abc" leads to /ivymain and starts chat; a token still null after
     * load becomes "" and leads to /ivy/login. In both cases the splash screen then finishes.
     */
    public final void navigateNext() {
        SessionManager manager = SessionManager.instance;
        if (manager == null) {
            synchronized (SessionManager.class) {
                // Read again under the lock, so threads that both passed the first null check
                // create one manager and register the SessionCallback only once.
                manager = SessionManager.instance;
                if (manager == null) {
                    manager = new SessionManager();
                    ServiceLocator.callback = new SessionCallback(manager);
                    SessionManager.instance = manager;
                }
            }
        }
        // load() runs only while no token is in memory, so a token set by an earlier call is
        // reused without reloading.
        if (manager.token == null) {
            manager.load();
        }
        String token = manager.token;
        String userId = token == null ? "" : token;
        if (userId.length() > 0) {
            ActivityLauncher.navigateTo(RouteBuilder.build("/ivymain"), this);
            // ChatManager is created at most once by the same locked check, but init() runs on
            // every navigation to the main screen.
            if (ChatManager.instance == null) {
                synchronized (ChatManager.class) {
                    if (ChatManager.instance == null) {
                        ChatManager.instance = new ChatManager();
                    }
                }
            }
            ChatManager.init();
        } else {
            ActivityLauncher.navigateTo(RouteBuilder.build("/ivy/login"), this);
        }
        finish();
    }
}
