package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class PackageVisibility extends DeclarationVisibility {
    public static final PackageVisibility INSTANCE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    @Override
    public DeclarationVisibility normalize() {
        return DeclarationVisibilities.Protected.INSTANCE;
    }

    @Override
    public Integer compareVisibility(DeclarationVisibility visibility) {
        if (this == visibility) {
            return 0;
        }
        // Ranks above any private visibility and below every other, so comparing it with public or
        // protected gives -1.
        return DeclarationVisibilities.INSTANCE.isPrivate(visibility) ? 1 : -1;
    }

    @Override
    public String getDisplayName() {
        return "public/*package*/";
    }
}
