/*
 * Base for batch fragments that supplies two lazily created view models, MainVM and BatchVM. Both
 * are scoped to the host activity through the provider lambdas in this package, so sibling
 * fragments in the same activity share the same instances.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainVM;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public abstract class BaseBatchFragment<VB extends ViewBinding> extends BaseFragment<VB, BatchVM> {
    /**
     * Resolved on the first getValue. The providers call requireActivity, so the first access must
     * come after the fragment is attached.
     */
    public final Lazy mainViewModelLazy;
    public final Lazy batchViewModelLazy;
    /** Log the page's enter event when it resumes. */
    public boolean shouldLogEnter = true;

    /** Not resumed yet (its data not loaded yet). */
    public boolean isFirstResume() {
        return !getDataLoaded();
    }

    public BaseBatchFragment() {
        this.mainViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MainVM.class),
                new MainActivityStoreProvider(this),
                new MainActivityExtrasProvider(null, this),
                new MainActivityFactoryProvider(this));
        this.batchViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BatchVM.class),
                new BatchStoreProvider(this),
                new BatchExtrasProvider(null, this),
                new BatchFactoryProvider(this));
    }

    /**
     * Returns the activity-scoped BatchVM, creating it on the first call.
     */
    public final BatchVM getBatchVM() {
        return (BatchVM) this.batchViewModelLazy.getValue();
    }

    @Override
    public Class<BatchVM> getViewModelClass() {
        return BatchVM.class;
    }
}
