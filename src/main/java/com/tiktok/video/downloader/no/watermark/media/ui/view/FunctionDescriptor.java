/*
 * Describes a callable declaration. Its overrides, original form and substituted form are all
 * again FunctionDescriptor, so callers can walk override chains or apply a Substitutor without
 * casting. The rest reports accessors, parameters, default value and types.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends Mode, AccessorsDescriptor {
    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    GetterDescriptor getGetter();

    SetterDescriptor getSetter();

    List<TypedDescriptor> getValueParameters();

    ValueDescriptor getDefaultValue();

    ValueDescriptor getReturnType();

    FunctionDescriptor getOriginal();

    boolean isSuspend();

    FunctionDescriptor substitute(Substitutor substitutor);
}
