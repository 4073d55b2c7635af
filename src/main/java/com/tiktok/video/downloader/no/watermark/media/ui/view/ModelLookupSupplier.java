/*
 * On invoke, resolves key in the owner's scope through its context's component resolver and
 * returns what ListHelpers.firstOrNull yields for that result.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ModelLookupSupplier extends ArityLambda implements NoArgFunction {
  public final ModelOwner owner;

  public final ModelKey key;

  public ModelLookupSupplier(ModelOwner owner, ModelKey key) {
    super(0);
    this.owner = owner;
    this.key = key;
  }

  @Override
  public Object invoke() {
    ModelOwner owner = this.owner;
    return ListHelpers.firstOrNull(owner.context.components.resolver.resolve(owner.scope, this.key));
  }
}
