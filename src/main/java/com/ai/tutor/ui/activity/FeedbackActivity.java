/*
 * Shows a feedback form with a content box, a contact box prefilled from ServerConfig, three image
 * slots and a submit button. onCreate looks up and styles the views, attaches text watchers and
 * click handlers, then calls updateSubmitState and updateImages to set the starting state. The
 * ListViewModel's items list holds the chosen image paths and is the state both update methods
 * read. updateImages lays out the slots and loads up to three paths with Glide. updateSubmitState
 * enables submit only when both text fields and the list meet its rules. Each binding read repeats
 * a null check that ends in a throw, so every method here except onInsetsChanged needs onCreate to
 * have set binding first.
 */
package com.ai.tutor.ui.activity;

import forms.FeedbackBinding;

import app.coroutine.ActivityOwnerExtrasLambda;
import app.coroutine.ActivityOwnerFactoryLambda;
import app.coroutine.ActivityResultDispatcher;
import app.coroutine.ClickDispatcher;
import app.coroutine.FeedbackClickHandler;
import app.coroutine.FeedbackTextWatcher;
import app.coroutine.ImmersiveBaseActivity;

import app.tutor.request.ListViewModel;

import androidx.core.graphics.Insets;

import drawable.CornerSpec;
import drawable.DrawableSpec;
import drawable.SolidColorSpec;

import kotlin.jvm.internal.Reflection;

import config.ServerConfig;

import androidx.viewbinding.ViewBindings;

import text.StringUtils;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.widget.BaseTitleBar;

public final class FeedbackActivity extends ImmersiveBaseActivity {
    public static final int STABLE = 0;

    /**
     * Set once in onCreate. Only views passed to its constructor can be reached through it.
     */
    public FeedbackBinding binding;
    public final ActivityResultDispatcher imagePickerLauncher = new ActivityResultDispatcher(1, this);
    /**
     * ViewModelLazy creates the ListViewModel on the first getValue and returns that same instance
     * afterwards, so the image list lives as long as the activity's ViewModel store rather than a
     * single view hierarchy.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ListViewModel.class),
            new ActivityOwnerFactoryLambda(this, 7),
            new ActivityOwnerFactoryLambda(this, 6),
            new ActivityOwnerExtrasLambda(this, 3)
    );

    /**
     * Every read of the image list goes through here, so updateImages and updateSubmitState always
     * see the same list.
     */
    public final ListViewModel getViewModel() {
        return (ListViewModel) viewModel.getValue();
    }

    /**
     * Shows one slot more than there are images, up to three slots, and fills the occupied ones.
     * The switch sets visibility and puts the fixed drawable resource into the first empty slot.
     * The loop then loads each path into its own slot, replacing that drawable where a path
     * exists. For example, with two paths, image1 and image2 get the loaded pictures and image3
     * shows the fixed drawable. image1's visibility is never changed here, so it keeps whatever
     * the layout gives it.
     */
    public final void updateImages() {
        FeedbackBinding binding;
        View view;
        switch (getViewModel().items.size()) {
            // No images: image1 carries the fixed drawable, and the other two slots are removed
            // from layout.
            case 0:
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                binding.image1.setImageResource(2131558400);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image2;
                p3_2.j(view, "image2");
                view.setVisibility(View.GONE);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image3;
                p3_2.j(view, "image3");
                view.setVisibility(View.GONE);
                break;
            // One image: image1 is filled by the loop, image2 becomes the visible empty slot, and
            // image3 stays hidden until a second image exists.
            case 1:
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                binding.image2.setImageResource(2131558400);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image2;
                p3_2.j(view, "image2");
                view.setVisibility(View.VISIBLE);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image3;
                p3_2.j(view, "image3");
                view.setVisibility(8);
                break;
            // Two images: image1 and image2 are filled by the loop, and image3 is shown carrying
            // the fixed drawable.
            case 2:
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image2;
                p3_2.j(view, "image2");
                view.setVisibility(View.VISIBLE);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                binding.image3.setImageResource(2131558400);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image3;
                p3_2.j(view, "image3");
                view.setVisibility(View.VISIBLE);
                break;
            // Three or more images: both extra slots are shown and the loop fills all three, so no
            // slot keeps the fixed drawable.
            default:
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image2;
                p3_2.j(view, "image2");
                view.setVisibility(View.VISIBLE);
                binding = this.binding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                view = binding.image3;
                p3_2.j(view, "image3");
                view.setVisibility(View.VISIBLE);
                break;
        }

        // Counts items as the loop goes; the slot switch uses the value taken before the
        // increment.
        int index = 0;
        for (Object item : getViewModel().items) {
            int currentIndex = index;
            // index can only be negative after int overflow, which needs more than two billion
            // items; that branch ends in a throw.
            if (index++ < 0) {
                I3_2.g0();
                throw null;
            }

            // Each item is cast to String, so the list must hold only path strings; any other type
            // fails here with ClassCastException.
            String path = (String) item;
            RequestBuilder request;
            switch (currentIndex) {
                case 0:
                    // Glide.with(this) ties the request to this activity's lifecycle, so loads
                    // stop when the activity is destroyed.
                    request = Glide.with(this).load(path);

                    binding = this.binding;
                    if (binding == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    ImageView imageView = binding.image1;
                    request.into(imageView);
                    continue;
                case 1:
                    request = Glide.with(this).load(path);

                    binding = this.binding;
                    if (binding == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    ImageView imageView2 = binding.image2;
                    request.into(imageView2);
                    continue;
                case 2:
                    request = Glide.with(this).load(path);

                    binding = this.binding;
                    if (binding == null) {
                        p3_2.v0("mBinding");
                        throw null;
                    }
                    ImageView imageView3 = binding.image3;
                    request.into(imageView3);
                    continue;
                // Paths after the third have no slot and are skipped, although they still count
                // toward the list size.
                default:
                    continue;
            }
        }
    }

    /**
     * Recomputes the submit button from the current input. Both fields are trimmed before their
     * lengths are checked, so spaces at either end do not count. For example, a contact of
     * "12345678901" (11 characters), content "hi" and one image give an enabled button at full
     * opacity. A 10-character contact, or an empty image list, gives a disabled button at 0.45
     * alpha.
     */
    public final void updateSubmitState() {
        FeedbackBinding binding = this.binding;
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        Editable contentText = binding.content.getText();
        String content = String.valueOf(contentText != null ? StringUtils.trim(contentText) : null);

        binding = this.binding;
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        Editable contactText = binding.contactWay.getText();
        String contactWay = String.valueOf(contactText != null ? StringUtils.trim(contactText) : null);

        // Submitting needs an 11-character contact, some content and at least one image
        boolean enabled = contactWay.length() == 11 && content.length() > 0
                && !getViewModel().items.isEmpty();

        binding = this.binding;
        if (binding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        binding.submit.setEnabled(enabled);

        FeedbackBinding binding2 = this.binding;
        if (binding2 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        // Dims the button as well as disabling it, so the state can be seen.
        binding2.submit.setAlpha(enabled ? 1.0f : 0.45f);
    }

    @Override
    public final void onInsetsChanged(Insets insetsInfo) {
        FeedbackBinding binding = this.binding;
        if (binding != null) {
            binding.titleBar.setPadding(0, insetsInfo.top, 0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131427362, null, false);

        // i always holds the id being looked up. When any lookup returns null, control falls out
        // of the nested ifs to the throw at the end, and that throw reports this id.
        int i = 2131230906;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131230906);
        if (appCompatEditText != null) {
            i = 2131230907;
            // This view, and a few others below, are only checked for presence; none of them is
            // passed to the binding constructor.
            if ((TextView) ViewBindings.findChildViewById(view, 2131230907) != null) {
                i = 2131230909;
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131230909);
                if (appCompatEditText2 != null) {
                    i = 2131230911;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131230911);
                    if (textView2 != null) {
                        i = 2131230912;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131230912) != null) {
                            i = 2131231064;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131231064);
                            if (imageView != null) {
                                i = 2131231065;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131231065);
                                if (imageView2 != null) {
                                    i = 2131231066;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131231066);
                                    if (imageView3 != null) {
                                        i = 2131231069;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131231069) != null) {
                                            i = 2131231071;
                                            View imagesBgView = ViewBindings.findChildViewById(view, 2131231071);
                                            if (imagesBgView != null) {
                                                i = 2131231413;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131231413);
                                                if (textView5 != null) {
                                                    i = 2131231453;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131231453) != null) {
                                                        i = 2131231456;
                                                        BaseTitleBar baseTitleBar = (BaseTitleBar) ViewBindings.findChildViewById(view, 2131231456);
                                                        if (baseTitleBar != null) {
                                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                                            // Nine child views and the root go into the binding;
                                                            // only these are reachable later.
                                                            this.binding = new FeedbackBinding(rootView, appCompatEditText, appCompatEditText2, textView2, imageView, imageView2, imageView3, imagesBgView, textView5, baseTitleBar);
                                                            setContentView(rootView);
                                                            FeedbackBinding binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            // The title bar's left button gets a ClickDispatcher
                                                            // created with 3; what it does on click is defined
                                                            // in that class.
                                                            binding.titleBar.setLeftOnClickListener(new ClickDispatcher(3, this));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            BaseTitleBar titleBar = binding.titleBar;
                                                            // Sets the title bar background from a resource,
                                                            // replacing any background it had.
                                                            titleBar.setBackgroundResource(2131034962);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            AppCompatEditText contentView = binding.content;
                                                            p3_2.j(contentView, "content");
                                                            // The content box, the image area and the contact
                                                            // box all get this radius value of 8 and a white
                                                            // fill. The submit button uses 22 with a gradient
                                                            // instead.
                                                            float radius = 8;
                                                            CornerSpec cornerRadius = p3_2.r((int) p3_2.G(radius));
                                                            String color = "#FFFFFF";
                                                            DrawableSpec builder = new SolidColorSpec(color);
                                                            // Links the corner shape into the fill spec before
                                                            // it is applied, so the view gets both the colour
                                                            // and the rounded corners.
                                                            builder.wrapped = cornerRadius;
                                                            p3_2.h0(contentView, builder);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            TextView contentText = binding.content;
                                                            p3_2.j(contentText, "content");
                                                            // The content and contact boxes get separate
                                                            // FeedbackTextWatcher instances, created with 0 and
                                                            // 1.
                                                            contentText.addTextChangedListener(new FeedbackTextWatcher(this, 0));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            View view2 = binding.imagesBg;
                                                            p3_2.j(view2, "imagesBg");
                                                            CornerSpec cornerRadius2 = p3_2.r((int) p3_2.G(radius));
                                                            color = "#FFFFFF";
                                                            DrawableSpec builder2 = new SolidColorSpec(color);
                                                            builder2.wrapped = cornerRadius2;
                                                            p3_2.h0(view2, builder2);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            ImageView image1 = binding.image1;
                                                            p3_2.j(image1, "image1");
                                                            // The three slots get FeedbackClickHandler instances
                                                            // created with 0, 1 and 2 in slot order; the submit
                                                            // button below gets 3.
                                                            I3_2.a0(image1, new FeedbackClickHandler(this, 0));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            ImageView image2 = binding.image2;
                                                            p3_2.j(image2, "image2");
                                                            I3_2.a0(image2, new FeedbackClickHandler(this, 1));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            ImageView image3 = binding.image3;
                                                            p3_2.j(image3, "image3");
                                                            I3_2.a0(image3, new FeedbackClickHandler(this, 2));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            // The contact box is prefilled before its text
                                                            // watcher is attached, so setting this text does not
                                                            // reach that watcher.
                                                            String contactWay = ServerConfig.getInstance().getContactWay();
                                                            binding.contactWay.setText(contactWay);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            AppCompatEditText contactView = binding.contactWay;
                                                            p3_2.j(contactView, "contactWay");
                                                            cornerRadius = p3_2.r((int) p3_2.G(radius));
                                                            color = "#FFFFFF";
                                                            builder = new SolidColorSpec(color);
                                                            builder.wrapped = cornerRadius;
                                                            p3_2.h0(contactView, builder);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            TextView contactText = binding.contactWay;
                                                            p3_2.j(contactText, "contactWay");
                                                            contactText.addTextChangedListener(new FeedbackTextWatcher(this, 1));

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            TextView submitView = binding.submit;
                                                            p3_2.j(submitView, "submit");
                                                            CornerSpec cornerRadius3 = p3_2.r((int) p3_2.G(22));
                                                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                                                            String startColor = "#27C54A";
                                                            String endColor = "#21AF19";
                                                            // Builds a right-to-left gradient from #27C54A to
                                                            // #21AF19, then wraps it with the 22 radius the same
                                                            // way as the white fills above.
                                                            DrawableSpec builder3 = p3_2.J(orientation, startColor, endColor);
                                                            builder3.wrapped = cornerRadius3;
                                                            p3_2.h0(submitView, builder3);

                                                            binding = this.binding;
                                                            if (binding == null) {
                                                                p3_2.v0("mBinding");
                                                                throw null;
                                                            }
                                                            TextView submitButton = binding.submit;
                                                            p3_2.j(submitButton, "submit");
                                                            I3_2.a0(submitButton, new FeedbackClickHandler(this, 3));

                                                            // Sets the starting state. With an empty image list,
                                                            // submit starts disabled and only the first slot is
                                                            // shown, however the contact box was prefilled.
                                                            updateSubmitState();
                                                            updateImages();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed. getResourceName turns i into a readable resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(i));
    }
}
