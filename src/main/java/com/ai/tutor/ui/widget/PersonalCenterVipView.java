/*
 * Membership card for the personal centre. The constructor inflates the layout, requires eight
 * children, stores them in a MultiViewBinding and attaches an r_2 click handler to the first text
 * view. setVipInfo then restyles the card from a VipInfoResp state. An active membership gets its
 * own background, icons, a remaining-days countdown and a renew label. Any other state gets a
 * shared inactive look with either an expired or a not-yet-opened message.
 */
package com.ai.tutor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.r_2;

import binding.MultiViewBinding;

import com.ai.tutor.model.resp.VipInfoResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;

import java.util.Arrays;
import java.util.Locale;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

public final class PersonalCenterVipView extends ConstraintLayout {

    /**
     * setVipInfo reads cardLayout, cardIcon, badgeIcon, statusText and actionText from this
     * binding. The constructor builds it, or throws, before any such call can happen.
     */
    public final MultiViewBinding binding;

    public PersonalCenterVipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        h3_2.j(context, "context");
        LayoutInflater.from(context).inflate(2131427426, this);
        // i10 tracks the current lookup so the final exception names the missing resource.
        int i10 = 2131230860;
        TextView textView = (TextView) ViewBindings.findChildViewById(this, 2131230860);
        if (textView != null) {
            i10 = 2131231511;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, 2131231511);
            if (constraintLayout != null) {
                i10 = 2131231512;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(this, 2131231512);
                if (textView2 != null) {
                    i10 = 2131231513;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, 2131231513);
                    if (linearLayout != null) {
                        i10 = 2131231514;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, 2131231514);
                        if (imageView != null) {
                            i10 = 2131231516;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(this, 2131231516);
                            if (imageView2 != null) {
                                i10 = 2131231517;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(this, 2131231517);
                                if (imageView3 != null) {
                                    i10 = 2131231518;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(this, 2131231518);
                                    if (imageView4 != null) {
                                        this.binding = new MultiViewBinding(this, textView, constraintLayout, textView2, linearLayout, imageView, imageView2, imageView3, imageView4);
                                        // Only the first text view is given a handler here, built
                                        // from the index 4 and this view.
                                        A6.S(textView, new r_2(4, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i10)));
    }

    /**
     * Every branch sets all five parts of the card, so calling this again with a new state fully
     * replaces the previous look.
     */
    public final void setVipInfo(VipInfoResp vipInfoResp) {
        h3_2.j(vipInfoResp, "vipInfoResp");
        String state = vipInfoResp.getState();
        // Only an exact match with the constant picks the active styling.
        boolean a10 = h3_2.a(state, "AVAILABLE");
        MultiViewBinding multiViewBinding = this.binding;
        // Active example: expiredInDays 7.0 becomes "7.0天到期". %.1f keeps one decimal place, and
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale is.
        if (a10) {
            ((ConstraintLayout) multiViewBinding.cardLayout).setBackgroundResource(2131558459);
            ((ImageView) multiViewBinding.cardIcon).setImageResource(2131558460);
            ((ImageView) multiViewBinding.badgeIcon).setImageResource(R.mipmap.vip_badge_active);
            ((TextView) multiViewBinding.statusText).setText(String.format(Locale.ENGLISH, "%.1f天到期", Arrays.copyOf(new Object[]{Double.valueOf(vipInfoResp.getExpiredInDays())}, 1)));
            ((TextView) multiViewBinding.actionText).setText("立即续费");
            return;
        }
        // EXPIRED and every other state, including unknown values, share the same background and
        // icons. Only the status text differs, and both show the same action label.
        if (h3_2.a(state, "EXPIRED")) {
            ((ConstraintLayout) multiViewBinding.cardLayout).setBackgroundResource(2131558443);
            ((ImageView) multiViewBinding.cardIcon).setImageResource(2131558444);
            ((ImageView) multiViewBinding.badgeIcon).setImageResource(2131558445);
            ((TextView) multiViewBinding.statusText).setText("会员已过期");
            ((TextView) multiViewBinding.actionText).setText("立即开通");
            return;
        }
        ((ConstraintLayout) multiViewBinding.cardLayout).setBackgroundResource(2131558443);
        ((ImageView) multiViewBinding.cardIcon).setImageResource(2131558444);
        ((ImageView) multiViewBinding.badgeIcon).setImageResource(2131558445);
        ((TextView) multiViewBinding.statusText).setText("暂未开通");
        ((TextView) multiViewBinding.actionText).setText("立即开通");
    }
}
