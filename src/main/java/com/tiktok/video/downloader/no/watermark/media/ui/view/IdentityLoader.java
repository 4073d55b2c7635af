/*
 * Glide model loader that uses the model object itself as the loaded data. Factory returns the one
 * shared IdentityLoader, cast to the requested types. buildLoadData pairs a ModelKeyWrapper key
 * around the model with a new fetcher, whose loadData calls back with the model straight away on
 * the calling thread.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

// Loader that hands the model back unchanged as its own data.
public class IdentityLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityLoader<?> INSTANCE = new IdentityLoader<>();

    public static class IdentityFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public IdentityFetcher(Model model2) {
            this.model = model2;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> dataCallback) {
            dataCallback.onDataReady(this.model);
        }

        /**
         * Nothing is opened or held, so cleanup and cancel do nothing; the data has already been
         * delivered inside loadData.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Model> getDataClass() {
            // The runtime class of the model is reported, so a subclass instance reports its
            // subclass, not the declared Model type.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        @NonNull
        public DataSource2 getDataSource() {
            return DataSource2.LOCAL;
        }
    }

    public static class Factory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final Factory<?> INSTANCE = new Factory<>();

        @Deprecated
        public Factory() {
        }

        @Override
        @NonNull
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return (ModelLoader<Model, Model>) IdentityLoader.INSTANCE;
        }
    }

    @Deprecated
    public IdentityLoader() {
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int i, int i2, @NonNull Options options) {
        return new ModelLoader.LoadData<>(new ModelKeyWrapper(model), new IdentityFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Every model is accepted, so this loader claims any model type it is registered for.
        return true;
    }
}
