/*
 * Footer for SmartRefreshLayout that shows a spinning RotateLoadingView while a load is in
 * progress. The constructor inflates layout_refresh_round_footer into this view and wraps the
 * lv_anim spinner in a binding. onStartAnimator starts that spinner and onFinish clears it. The
 * footer reports a Translate spinner style and no horizontal drag, and returns its own instance as
 * its view.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutRefreshRoundFooterBinding;

/**
 * Only the load's start and finish drive the spinner; the other callbacks do nothing.
 */
public final class RoundRefreshFooter extends ConstraintLayout implements RefreshFooter {
    /**
     * Set once in the constructor. onStartAnimator and onFinish read its loadingView.
     */
    public LayoutRefreshRoundFooterBinding mBinding;

    @Override
    public boolean setNoMoreData(boolean z) {
        // Returns its argument unchanged and shows no "no more data" state.
        return z;
    }

    public RoundRefreshFooter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // A non-null root attaches the layout to this footer and returns the footer itself. That
        // is why inflate is cast to ConstraintLayout as the binding's root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_refresh_round_footer, this);
        int i = R.id.lv_anim;
        RotateLoadingView rotateLoadingView = (RotateLoadingView) inflate.findViewById(i);
        if (rotateLoadingView != null) {
            LayoutRefreshRoundFooterBinding layoutRefreshRoundFooterBinding = new LayoutRefreshRoundFooterBinding((ConstraintLayout) inflate, rotateLoadingView);
            setMBinding(layoutRefreshRoundFooterBinding);
            return;
        }
        // A layout without lv_anim fails construction with the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onInitialized(RefreshKernel kernel, int i, int i2) {
    }

    public final LayoutRefreshRoundFooterBinding getMBinding() {
        return this.mBinding;
    }

    @Override
    public View getView() {
        // The footer itself is the view the refresh layout places and moves.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // This footer never supports horizontal drag.
        return false;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onMoving(boolean z, float f, int i, int i2, int i3) {
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void setPrimaryColors(int... iArr) {
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }

    @Override
    public void onHorizontalDrag(float f, int i, int i2) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always Translate, whatever the refresh state.
        SpinnerStyle style = SpinnerStyle.Translate;
        return style;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean z) {
        getMBinding().loadingView.clearAnimation();
        // Returning 0 asks the refresh layout for no extra finish-animation time.
        return 0;
    }

    public final void setMBinding(LayoutRefreshRoundFooterBinding layoutRefreshRoundFooterBinding) {
        this.mBinding = layoutRefreshRoundFooterBinding;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onStartAnimator(RefreshLayout refreshLayout, int i, int i2) {
        // The spinner may already be turning through its own autoStart. This call restarts it from
        // 0°.
        getMBinding().loadingView.startRotation();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    public void onReleased(RefreshLayout refreshLayout, int i, int i2) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Reports false and opens nothing.
        return false;
    }
}
