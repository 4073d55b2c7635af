/*
 * Wrapper substitution that forwards each of its four overridden methods to the TypeSubstitution
 * given at construction and returns the delegate's result unchanged. Object parameters, including
 * the constructor's, are first passed with their names to Intrinsics.checkNotNullParameter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class DelegatingTypeSubstitution extends TypeSubstitution {
  public final TypeSubstitution delegate;

  public DelegatingTypeSubstitution(TypeSubstitution substitution) {
    Intrinsics.<TypeSubstitution>checkNotNullParameter(substitution, "substitution");
    this.delegate = substitution;
  }

  @Override
  public boolean a() {
    return this.delegate.a();
  }

  @Override
  public Annotations d(Annotations annotations) {
    Intrinsics.<Annotations>checkNotNullParameter(annotations, "annotations");
    return this.delegate.d(annotations);
  }

  @Override
  public boolean f() {
    return this.delegate.f();
  }

  @Override
  public KotlinType g(KotlinType topLevelType, Policy position) {
    Intrinsics.<KotlinType>checkNotNullParameter(topLevelType, "topLevelType");
    Intrinsics.<Policy>checkNotNullParameter(position, "position");
    return this.delegate.g(topLevelType, position);
  }
}
