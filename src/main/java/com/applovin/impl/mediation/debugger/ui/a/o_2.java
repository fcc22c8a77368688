/*
 * Routes a click to one of five actions chosen by kind and applied to the captured target. Kind 0
 * hands the click to e_2.a, and kind 1 calls handleClick on a Controller. Kind 2 stores a pending
 * action on a FirstFragment before navigating to the TIP destination with arg_type GUI, and kind 3
 * moves the tutorial pager back one page. Every other kind shares the current item's content as
 * plain text through a system chooser. Both fields are fixed at construction, so each instance
 * always takes the same branch.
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

import controls.Controller;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the handler and target is cast to match it. Kinds 0 to 3 have their own cases, and
 * any other kind is treated as a SpinDetailFragment share.
 */
public final class o_2 implements View.OnClickListener {
    /**
     * Read on every click, and it decides both the branch and how target is cast.
     */
    public final int kind;
    public final Object target;

    public o_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                e_2.a((e_2) target, view);
                return;
            case 1:
                ((Controller) target).handleClick();
                return;
            case 2:
                FirstFragment firstFragment = (FirstFragment) target;
                // The Kotlin null check fails with an exception when target is null, before any
                // field is touched.
                Intrinsics.checkNotNullParameter(firstFragment, "this$0");
                // pendingAction is set before showAdThenNavigate is called, so the value is
                // already in place while that call runs.
                firstFragment.pendingAction = 15;
                firstFragment.showAdThenNavigate(R.id.action_To_TIP, BundleKt.bundleOf(new Pair<>("arg_type", Type.GUI)));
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
                // Backward movement stops at index 0: from 1 the pager moves to 0, and at 0 the
                // click does nothing.
                if (fragmentTutorialBinding.viewPager.getCurrentItem() > 0) {
                    // The binding is read and checked again before use.
                    FragmentTutorialBinding pagerBinding = tutorialFragment.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager2 = pagerBinding.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1);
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
                    // The item's content, not its URL, starts the shared text, and it is joined as
                    // is, so a null content becomes the text "null".
                    String content = item.getContent();
                    String storeText = spinDetailFragment.getString(R.string.share_2, "https://play.google.com/store/apps/details?id=com.example.app");
                    Intrinsics.checkNotNullExpressionValue(storeText, "getString(\n             \u2026CATION_ID}\"\n            )");
                    // The shared text is the content, a space, and share_2 formatted with a fixed
                    // address, and the chooser title comes from share_by.
                    intent.putExtra("android.intent.extra.TEXT", content + " " + storeText);
                    spinDetailFragment.startActivity(Intent.createChooser(intent, spinDetailFragment.getString(R.string.share_by)));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
