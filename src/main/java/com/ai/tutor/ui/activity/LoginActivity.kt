/*
 * Runs the sign-in screen that takes a phone number and a verification code. On a fresh start,
 * onCreate may first open the privacy screen. If a token is already stored, it marks the session
 * as logged in and jumps to MainActivity without ever inflating the layout. Otherwise it wires the
 * input watchers and click handlers, styles the buttons and agreement text, and resumes any
 * running countdown. The resend countdown is a Runnable on a main-thread Handler that reposts
 * itself every second and keeps its remaining seconds in CountdownViewModel, so it survives
 * recreation; setSendCodeEnabled, startCountdown and onDestroy all clear that Handler.
 */
package com.ai.tutor.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import app.coroutine.ImmersiveBaseActivity
import app.chat.AppDatabaseHolder
import app.chat.MessageRepository
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2
import config.ServerConfig
import databinding.ActivityLoginBinding
import drawable.SolidColorSpec as SolidShape
import androidx.core.graphics.Insets as SystemInsets
import prefs.PreferenceStore as AppPreferences
import app.tutor.media.ClickableLinkSpan
import app.tutor.request.CountdownViewModel
import app.coroutine.*

class LoginActivity : ImmersiveBaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityLoginBinding

    val viewModel: CountdownViewModel by viewModels()

    // Every caller clears this Handler with removeCallbacksAndMessages(null), so anything else
    // posted to it would be dropped along with the countdown.
    @JvmField val handler = Handler(Looper.getMainLooper())
    private val countdownTask: Runnable = object : Runnable {
        // Each tick shows the current value, then decrements it and reposts after one second.
        // Starting from 60, the label reads 60s down to 1s, and the tick that finds 0 re-enables
        // the button about 60 seconds later.
        override fun run() {
            val seconds = viewModel.seconds
            if (seconds > 0) {
                binding.getCode.text = "${seconds}s"
                viewModel.seconds = seconds - 1
                handler.postDelayed(this, 1000L)
            } else {
                setSendCodeEnabled(true)
                binding.getCode.text = "发送验证码"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when restoring saved state, so the privacy check and the token redirect run only
        // on a fresh launch.
        if (savedInstanceState == null) {
            val prefs = AppPreferences.instance.preferences()
            if (!prefs.getBoolean("is_agree_privacy", false)) {
                // The privacy screen opens on top without finishing this activity, so the login
                // screen stays beneath it.
                startActivity(Intent(this@LoginActivity, PrivacyActivity::class.java))
            }
            val token = ServerConfig.getInstance().token()
            // A non-empty stored token counts as an existing session, and both stores are told
            // about the login before MainActivity opens.
            if (token.isNotEmpty()) {
                ServerConfig.getInstance().loggedIn = true
                MessageRepository.instance.onLogin()
                AppDatabaseHolder.instance.current().onLogin()
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                finish()
                // Returning here leaves binding unassigned, which is why onInsetsChanged checks
                // isInitialized.
                return
            }
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        I3_2.a0(binding.back) { finish() }
        binding.phone.addTextChangedListener(LoginTextWatcher(this, 0))
        binding.code.addTextChangedListener(LoginTextWatcher(this, 1))
        binding.sendCode.setOnClickListener(LoginClickListener(this, 0))
        // If the agreement box is unchecked, the hint and arrow are shown instead of running the
        // handler.
        I3_2.a0(binding.getCode) {
            if (binding.agreementCheck.isChecked) {
                LoginActionHandler(this, 1).handleClick(it)
            } else {
                setAgreementVisible(true)
            }
        }

        val radius = p3_2.r(p3_2.G(22).toInt())
        p3_2.h0(
            binding.login,
            p3_2.J(
                GradientDrawable.Orientation.RIGHT_LEFT,
                "#27C54A",
                "#21AF19"
            ).apply { wrapped = radius }
        )
        I3_2.a0(binding.login) {
            if (!binding.agreementCheck.isChecked) {
                setAgreementVisible(true)
            } else LoginActionHandler(this, 2).handleClick(it)
        }

        // Sets the button's initial enabled state before any text has been typed.
        updateLoginButton()
        val agreementText = SpannableStringBuilder("我已阅读并同意《用户注册协议》和《隐私声明》")
        val agreementText1 = "《用户注册协议》"
        // Each link range is found by searching the whole sentence for its bracketed title, so the
        // spans stay aligned when the sentence changes, as long as the titles remain in it.
        val agreementStart1 = agreementText.indexOf(agreementText1)
        val agreementEnd1 = agreementStart1 + agreementText1.length
        agreementText.setSpan(
            ForegroundColorSpan(Color.parseColor("#3285F6")),
            agreementStart1,
            agreementEnd1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The clickable span covers the same range as the colour span, and it only receives taps
        // because the movement method is set to LinkMovementMethod below.
        agreementText.setSpan(
            ClickableLinkSpan(MultiActionHandler.REGISTER_AGREEMENT),
            agreementStart1,
            agreementEnd1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val agreementText2 = "《隐私声明》"
        val agreementStart2 = agreementText.indexOf(agreementText2)
        val agreementEnd2 = agreementStart2 + agreementText2.length
        agreementText.setSpan(
            ForegroundColorSpan(Color.parseColor("#3285F6")),
            agreementStart2,
            agreementEnd2,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        agreementText.setSpan(
            ClickableLinkSpan(MultiActionHandler.PRIVACY_STATEMENT),
            agreementStart2,
            agreementEnd2,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.agreementText.text = agreementText
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        // Removes the default highlight drawn behind a link while it is pressed.
        binding.agreementText.highlightColor = Color.TRANSPARENT
        binding.agreementText.setOnClickListener(LoginClickListener(this, 1))
        binding.agreementCheck.setOnCheckedChangeListener(LoginCheckedListener(this, 0))

        val hintRadius = p3_2.r(p3_2.G(4).toInt())
        p3_2.h0(
            binding.agreementHint,
            SolidShape("#B3000000").apply { wrapped = hintRadius }
        )
        // The ViewModel outlives recreation, so a countdown already under way resumes from its
        // stored seconds instead of restarting at 60.
        if (viewModel.resendEnabled) {
            startCountdown(true)
        }
    }

    override fun onInsetsChanged(insets: SystemInsets) {
        if (::binding.isInitialized) {
            binding.back.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = insets.top + p3_2.G(9).toInt()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending countdown tick so it cannot run against the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null)
    }

    fun updateLoginButton() {
        // trim strips only the ends, so inner spaces count toward the length. If the text is null,
        // calling toString on the null result yields the four-character string "null", which keeps
        // the button disabled.
        val phone = binding.phone.text?.trim().toString()
        val code = binding.code.text?.trim().toString()
        // For example, an 11-character phone with code 1234 enables the button at full opacity,
        // while a 10-character phone disables it and dims it to 0.45.
        val agree = phone.length == 11 && code.isNotEmpty()
        binding.login.isEnabled = agree
        binding.login.alpha = if (agree) 1f else 0.45f
    }

    fun setSendCodeEnabled(enabled: Boolean) {
        binding.getCode.isEnabled = enabled
        binding.getCode.setTextColor(if (enabled) Color.parseColor("#00BD69") else Color.parseColor("#CCCCCC"))
        // Disabling also cancels any pending tick and restores the original label, so
        // startCountdown must post its task after calling this.
        if (!enabled) {
            handler.removeCallbacksAndMessages(null)
            binding.getCode.text = "发送验证码"
        }
    }

    fun setAgreementVisible(visible: Boolean) {
        binding.agreementHint.visibility = if (visible) View.VISIBLE else View.GONE
        binding.arrowDown.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // When reset is false, the countdown starts at 60; when it is true, it continues from the
    // seconds already stored in the view model, as onCreate does after recreation.
    fun startCountdown(reset: Boolean) {
        binding.codeSentHint.visibility = View.VISIBLE
        setSendCodeEnabled(false)
        binding.code.requestFocus()
        // Ensures no earlier tick is still queued before the new post, so only one countdown chain
        // runs.
        handler.removeCallbacksAndMessages(null)
        if (!reset) {
            viewModel.seconds = 60
        }
        handler.post(countdownTask)
    }

}
