/*
 * Instantiator that, after checkInstantiable, creates objects by invoking the stored static Method
 * with the requested class and the stored int argument, then casting the return value unchecked.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Method;

public class ReflectionInvoker extends Instantiator {

   public final Method method;
   public final int argument;

   public ReflectionInvoker(Method method, int argument) {
      this.method = method;
      this.argument = argument;
   }

   @Override
   public <T> T newInstance(Class<T> clazz) throws Exception {
      checkInstantiable(clazz);
      return (T)method.invoke(null, clazz, argument);
   }
}
