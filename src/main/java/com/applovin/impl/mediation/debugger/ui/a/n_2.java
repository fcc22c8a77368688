/*
 * Routes a click to one of four actions chosen by kind and applied to the captured target. Kind 0
 * hands the click to e_2.b, and kind 2 stores a pending action on a FirstFragment before
 * navigating to the TIP destination with arg_type TIP2. Kind 3 moves the tutorial pager forward
 * one page, and every other kind shares the current item's URL as plain text through a system
 * chooser. Both fields are fixed at construction, so each instance always takes the same branch.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import binding.FragmentTutorialBinding;

import androidx.core.os.BundleKt;

import com.drarivel.coinmasterspinlink.spinmaster.FirstFragment;
import com.drarivel.coinmasterspinlink.spinmaster.R;
import com.drarivel.coinmasterspinlink.spinmaster.TutorialFragment;
import com.drarivel.coinmasterspinlink.spinmaster.level3.SpinDetailFragment;
import com.drarivel.coinmasterspinlink.spinmaster.model.Item;
import com.drarivel.coinmasterspinlink.spinmaster.model.Type;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the handler and target is cast to match it. Any kind other than 0, 2 or 3 goes to
 * the default branch, which treats target as a SpinDetailFragment.
 */
public final class n_2 implements View.OnClickListener {
    /**
     * Read on every click, and it decides both the branch and how target is cast.
     */
    public final int kind;
    public final Object target;

    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                e_2.b((e_2) target, view);
                return;
            case 2:
                FirstFragment firstFragment = (FirstFragment) target;
                // The Kotlin null check fails with an exception when target is null, before any
                // field is touched.
                Intrinsics.checkNotNullParameter(firstFragment, "this$0");
                // pendingAction is set before showAdThenNavigate is called, so the value is
                // already in place while that call runs.
                firstFragment.pendingAction = 26;
                firstFragment.showAdThenNavigate(R.id.action_To_TIP, BundleKt.bundleOf(new Pair<>("arg_type", Type.TIP2)));
                return;
            case 3:
                TutorialFragment tutorialFragment = (TutorialFragment) target;
                Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
                FragmentTutorialBinding fragmentTutorialBinding = tutorialFragment.binding;
                if (fragmentTutorialBinding == null) {
                    // A null binding throws the Kotlin uninitialized-property exception, and the
                    // throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Forward movement stops at index 3: from 2 the pager moves to 3, and at 3 or
                // above the click does nothing.
                if (fragmentTutorialBinding.viewPager.getCurrentItem() < 3) {
                    // The binding is read and checked again before use.
                    FragmentTutorialBinding pagerBinding = tutorialFragment.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = pagerBinding.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    return;
                }
                return;
            default:
                SpinDetailFragment spinDetailFragment = (SpinDetailFragment) target;
                Intrinsics.checkNotNullParameter(spinDetailFragment, "this$0");
                Item item = spinDetailFragment.item;
                if (item == null) {
                    // A null item throws here, outside the try, so this failure is not caught by
                    // the handler below.
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // Any exception while building the intent or starting the chooser is printed, and
                // the click then ends without further effect.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", spinDetailFragment.getString(R.string.app_name));
                    // The shared text is share_1 formatted with the item's URL, a space, and
                    // share_2 formatted with a fixed address.
                    String shareText = spinDetailFragment.getString(R.string.share_1, item.getUrl());
                    Intrinsics.checkNotNullExpressionValue(shareText, "getString(R.string.share_1, item.url)");
                    String storeText = spinDetailFragment.getString(R.string.share_2, "https://play.google.com/store/apps/details?id=com.example.app");
                    Intrinsics.checkNotNullExpressionValue(storeText, "getString(\n             \u2026CATION_ID}\"\n            )");
                    intent.putExtra("android.intent.extra.TEXT", shareText + " " + storeText);
                    // The chooser title comes from share_by, and the subject is the app name.
                    spinDetailFragment.startActivity(Intent.createChooser(intent, spinDetailFragment.getString(R.string.share_by)));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
