/*
 * A package fragment that contributes no members, always answering with the shared empty member
 * scope.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EmptyPackageFragment extends BasePackageFragment {
    public EmptyPackageFragment(ModuleDescriptor module, FqName fqName) {
        super(module, fqName);
    }

    @Override
    public ContributedScope getEmptyMemberScope() {
        return ContributedScope.EmptyScope.EMPTY;
    }
}
