/*
 * Shows a confirmation dialog for buying a VIP plan. onCreate restores the plan parameters under
 * one key, onCreateView inflates and binds the layout, onStart sizes the window, and onViewCreated
 * fills in prices and the agreement text. mParams is shared state: onCreate must set it before
 * onViewCreated reads it, and onSaveInstanceState writes it back under the same key. Prices are
 * held in hundredths and shown with two decimals.
 */
package com.ai.tutor.ui.dialog

import Y0.ClickableTextSpan
import Z0.ConfirmPayVipBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.ai.tutor.R
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2
import d3.AppContextProvider
import h1.DialogExtraInfo
import drawable.DrawableSpec
import drawable.SolidColorSpec
import java.util.Locale
import k1.VipDialogParams

@SuppressLint("SetTextI18n")
class ConfirmPayVipDialog : AppDialog() {

	lateinit var mBinding: ConfirmPayVipBinding
	lateinit var mParams: VipDialogParams
	lateinit var extraInfo: DialogExtraInfo


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Both the back button and a tap outside the window close the dialog.
		dialog?.setCancelable(true)
		dialog?.setCanceledOnTouchOutside(true)
		// A transparent window background leaves only the layout's own drawing visible.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		return inflater.inflate(R.layout.confirm_pay_vip, container, false).also { root ->
			mBinding = ConfirmPayVipBinding.bind(root)
		}
	}

	override fun onStart() {
		super.onStart()
		val window = dialog?.window
		// Real screen width, including system decorations
		val windowManager = AppContextProvider.getContext().getSystemService("window") as WindowManager
		val point = Point()
		windowManager.defaultDisplay.getRealSize(point)
		val dwidth = point.x
		var width = j3_2.m(750)
		// The width is capped at the real screen width minus j3_2.m(40) and j3_2.m(44), so a
		// narrow display gets less than the j3_2.m(750) default; the height is always j3_2.m(280).
		val maxWidth = dwidth - j3_2.m(40) - j3_2.m(44)
		if (width > maxWidth) {
			width = maxWidth
		}
		window?.setLayout(
			width,
			j3_2.m(280)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Reads the plan stored by onCreate.
		val args = mParams
		val root = mBinding.root
		val corners = A6.i(j3_2.m(12))
		val background: DrawableSpec = SolidColorSpec("#F4F4F4")
		background.wrapped = corners
		A6.T(root, background)
		A6.S(mBinding.close) {
			dismissAllowingStateLoss()
		}
		val locale = Locale.ENGLISH
		val plan = args.plan
		// Amounts are in hundredths, so a finalPrice of 12990 shows as 129.90; Locale.ENGLISH
		// keeps a dot as the decimal separator on any device locale.
		val priceBig = String.format(locale, "%.2f", (plan.finalPrice / 100f))
		mBinding.priceBig.text = priceBig
		mBinding.nameText.text = "%s%s".format(getString(R.string.vip_type_title), plan.name)
		val oldPriceStr = String.format(locale, "%.2f元", (plan.price / 100f))
		mBinding.priceText.text = oldPriceStr
		val deductedStr = String.format(locale, "-%.2f元", (plan.deducted / 100f))
		mBinding.deductedText.text = deductedStr

		// A deducted amount of zero or less shows as "0元"; a positive one shows as its value, so
		// 500 becomes 5.00元. This replaces the text set just above.
		var extraPriceStr = "0元"
		if (plan.deducted > 0) {
			extraPriceStr = String.format(locale, "%.2f元", (plan.deducted / 100f))
		}
		mBinding.deductedText.text = extraPriceStr


		val agreementTextView = mBinding.agreementText
		// The span offsets depend on this exact text: 5 to 12 covers the first bracketed title and
		// 13 to the end covers the second. Editing the string means updating every offset below.
		val str="支付即同意《VIP协议》和《用户协议》"
		val sp = SpannableStringBuilder(str)
		sp.setSpan(
			ForegroundColorSpan(Color.parseColor("#3285F6")),
			5,
			12,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		// Each bracketed title gets a blue color span and a clickable span over the same range.
		sp.setSpan(
			ClickableTextSpan { widget ->
				((widget as TextView).text as? Spannable)?.removeSpan(this)
			},
			5, 12,
			Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)
		sp.setSpan(
			ForegroundColorSpan(Color.parseColor("#3285F6")),
			13,
			sp.length,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		sp.setSpan(
			ClickableTextSpan { widget ->
				((widget as TextView).text as? Spannable)?.removeSpan(this)
			},
			13, sp.length,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		agreementTextView.text = sp
		// LinkMovementMethod sends taps on the text to its clickable spans; the transparent
		// highlight hides the tap highlight.
		agreementTextView.movementMethod = LinkMovementMethod.getInstance()
		agreementTextView.highlightColor = Color.TRANSPARENT
		// A tap elsewhere on the agreement text toggles the checkbox.
		agreementTextView.setOnClickListener {
			mBinding.checkbox.isChecked = !mBinding.checkbox.isChecked
		}
		mBinding.pay.text = "支付 %.2f 元".format(locale, plan.finalPrice / 100f)
		A6.S(mBinding.pay) {

			dismissAllowingStateLoss()
		}
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val args = getParcelableArg<VipDialogParams>(
			savedInstanceState, "confirm_pay_vip_dialog_params"
		)
		// With no parameters there is nothing to show, so the dialog closes and mParams stays
		// unset.
		if (args == null) {
			dismissAllowingStateLoss()
			return
		}
		this.mParams = args
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// This guard is needed because onCreate can return without setting mParams; the same key
		// lets onCreate recover the plan after the dialog is recreated.
		if (::mParams.isInitialized) {
			outState.putParcelable("confirm_pay_vip_dialog_params", mParams)
		}
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
