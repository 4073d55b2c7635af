package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Method;

public class ReflectionInstantiator extends Instantiator {

  public final Method method;

  /**
   * The method must be static, because newInstance invokes it with a null receiver.
   */
  public ReflectionInstantiator(Method method) {
    this.method = method;
  }

  @Override
  public <T> T newInstance(Class<T> clazz) throws Exception {
    checkInstantiable(clazz);

    // Static factory method taking the class to create and the constructor's base class.
    return (T) method.invoke(null, clazz, Object.class);
  }
}
