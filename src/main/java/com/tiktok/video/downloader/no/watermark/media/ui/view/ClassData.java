/*
 * Value object bundling a name resolver, a class proto, a metadata version and a source element.
 * The constructor passes each argument to checkNotNullParameter with its name before storing it.
 * equals, hashCode and toString all use the four fields in that same order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ClassData {

  public final ResourceAccessor nameResolver;

  public final ClassProto classProto;

  public final VersionNumber metadataVersion;

  public final SourceElement sourceElement;

  public ClassData(ResourceAccessor nameResolver, ClassProto classProto,
      VersionNumber metadataVersion, SourceElement sourceElement) {
    Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
    Intrinsics.checkNotNullParameter(classProto, "classProto");
    Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
    Intrinsics.checkNotNullParameter(sourceElement, "sourceElement");
    this.nameResolver = nameResolver;
    this.classProto = classProto;
    this.metadataVersion = metadataVersion;
    this.sourceElement = sourceElement;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ClassData)) {
      return false;
    }
    // Fields are compared in declaration order with Intrinsics.areEqual, returning false at the
    // first mismatch.
    ClassData other = (ClassData) o;
    if (!Intrinsics.areEqual(nameResolver, other.nameResolver)) {
      return false;
    }
    if (!Intrinsics.areEqual(classProto, other.classProto)) {
      return false;
    }
    if (!Intrinsics.areEqual(metadataVersion, other.metadataVersion)) {
      return false;
    }
    if (!Intrinsics.areEqual(sourceElement, other.sourceElement)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four field hashes with multiplier 31, giving 29791*h1 + 961*h2 + 31*h3 + h4 with
    // int overflow wrapping; for example hashes 1, 2, 3, 4 step through 31, 1023, 31806 and end at
    // 31810.
    int result = 31 * nameResolver.hashCode();
    result = 31 * (result + classProto.hashCode());
    result = 31 * (result + metadataVersion.hashCode());
    result += sourceElement.hashCode();
    return result;
  }

  @Override
  public String toString() {
    // Each field is appended after its label, and the text closes with ')'.
    StringBuilder sb = StringUtils.newBuilderFrom("ClassData(nameResolver=")
        .append(this.nameResolver)
        .append(", classProto=")
        .append(this.classProto)
        .append(", metadataVersion=")
        .append(this.metadataVersion)
        .append(", sourceElement=")
        .append(this.sourceElement)
        .append(')');
    return sb.toString();
  }
}
