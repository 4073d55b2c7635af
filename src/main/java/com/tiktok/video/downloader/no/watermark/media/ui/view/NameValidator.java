/*
 * Holds a name rule made of a single Name or a collection of Names, an array of NameCheck entries,
 * and an extra check function from DeclarationDescriptor to String. The public three-argument
 * constructors check their arguments for null and copy the checks array, so later edits to the
 * caller's array do not reach the stored one. The four-argument constructors take an int mask
 * whose bit 4 swaps the passed function for a default that returns null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Arrays;
import java.util.Collection;

public final class NameValidator {
    public final Name name;
    /**
     * Left null by the single-name and collection constructors; only a direct call to the
     * five-argument constructor can set it.
     */
    public final NameSource source;
    public final Collection<Name> nameList;
    /**
     * Maps a descriptor to a String; both default implementations return null.
     */
    public final Function1<DeclarationDescriptor, String> additionalChecks;
    public final NameCheck[] checks;

    public NameValidator(Name name, NameCheck[] nameCheckArr, Function1 function1, int i) {
        // Bit 4 picks the default. With i = 4 the given function is dropped and NoOpCheck.INSTANCE
        // is used; with i = 0 the function is kept.
        this(name, nameCheckArr, (i & 4) != 0 ? (Function1) NoOpCheck.INSTANCE : function1);
    }

    public NameValidator(Name name, NameCheck[] nameCheckArr, Function1<? super DeclarationDescriptor, String> function1) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(nameCheckArr, "checks");
        Intrinsics.checkNotNullParameter(function1, "additionalChecks");
        // The copy is taken before any field is set, so stored checks do not change if the caller
        // later edits its array.
        NameCheck[] copyInactive = (NameCheck[]) Arrays.copyOf(nameCheckArr, nameCheckArr.length);
        this.name = name;
        this.source = null;
        this.nameList = null;
        this.additionalChecks = (Function1<DeclarationDescriptor, String>) function1;
        this.checks = copyInactive;
    }

    public NameValidator(Collection collection, NameCheck[] nameCheckArr, Function1 function1, int i) {
        // Same mask rule as the single-name form, but the default here is NoOpNameCheck.INSTANCE.
        this(collection, nameCheckArr, (i & 4) != 0 ? (Function1) NoOpNameCheck.INSTANCE : function1);
    }

    public NameValidator(Collection<Name> collection, NameCheck[] nameCheckArr, Function1<? super DeclarationDescriptor, String> function1) {
        // Delegates with name and source null; the checks passed on are the copy returned by
        // validateNameList.
        this((Name) null, (NameSource) null, collection, function1, validateNameList(collection, nameCheckArr, function1));
    }

    public NameValidator(Name name, NameSource nameSource, Collection<Name> collection, Function1<? super DeclarationDescriptor, String> function1, NameCheck... nameCheckArr) {
        this.name = null;
        this.source = nameSource;
        this.nameList = collection;
        this.additionalChecks = (Function1<DeclarationDescriptor, String>) function1;
        // Kept as given with no copy, so a direct caller of this constructor shares its array with
        // the instance.
        this.checks = nameCheckArr;
    }

    // Argument checks and copy that must run before delegating to the main constructor.
    private static NameCheck[] validateNameList(Collection<Name> collection, NameCheck[] nameCheckArr, Function1<? super DeclarationDescriptor, String> function1) {
        Intrinsics.checkNotNullParameter(collection, "nameList");
        Intrinsics.checkNotNullParameter(nameCheckArr, "checks");
        Intrinsics.checkNotNullParameter(function1, "additionalChecks");
        // An empty checks array yields an empty copy; a null argument throws before the delegating
        // constructor runs.
        return (NameCheck[]) Arrays.copyOf(nameCheckArr, nameCheckArr.length);
    }
}
