/*
 * Gives a member scope defaults in which every lookup by name finds nothing: the classifier lookup
 * yields null, variable, function and descriptor lookups yield the empty list, and
 * getClassifierNames yields null. getVariableNames and getFunctionNames are built on
 * getContributedDescriptors, so a subclass that overrides that one method gets matching name sets
 * without overriding them too.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements ContributedScope {
    /**
     * Both arguments are null-checked before the null result, so a null name or location throws
     * even in this default.
     */
    @Override
    public Content getContributedClassifier(Name name, LookupLocation lookupLocation) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lookupLocation, "location");
        return null;
    }

    @Override
    public Collection<? extends VariableDescriptor> getContributedVariables(Name name, LookupLocation lookupLocation) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lookupLocation, "location");
        return EmptyList.INSTANCE;
    }

    @Override
    public Collection<? extends FunctionDescriptor> getContributedFunctions(Name name, LookupLocation lookupLocation) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lookupLocation, "location");
        return EmptyList.INSTANCE;
    }

    @Override
    public Set<Name> getVariableNames() {
        // Asks for variable descriptors with a filter that accepts every name, then keeps only the
        // VariableDescriptor entries; the LinkedHashSet drops repeated names and keeps first-seen
        // order. With the default getContributedDescriptors the set is empty.
        Iterable<DeclarationDescriptor> contributedDescriptors = getContributedDescriptors(DescriptorKindFilter.VARIABLES, LambdaConstants.ALWAYS_TRUE);
        LinkedHashSet<Name> linkedHashSet = new LinkedHashSet<>();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof VariableDescriptor) {
                Name name = ((VariableDescriptor) obj).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
        Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        return EmptyList.INSTANCE;
    }

    @Override
    public Set<Name> getFunctionNames() {
        // Same pattern as getVariableNames with the function kind filter and the
        // FunctionDescriptor check, so two overloads named foo give the single name foo.
        Iterable<DeclarationDescriptor> contributedDescriptors = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, LambdaConstants.ALWAYS_TRUE);
        LinkedHashSet<Name> linkedHashSet = new LinkedHashSet<>();
        for (Object obj : contributedDescriptors) {
            if (obj instanceof FunctionDescriptor) {
                Name name = ((FunctionDescriptor) obj).getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                linkedHashSet.add(name);
            }
        }
        return linkedHashSet;
    }

    @Override
    public Set<Name> getClassifierNames() {
        return null;
    }
}
