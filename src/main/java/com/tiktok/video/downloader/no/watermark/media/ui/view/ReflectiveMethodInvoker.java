/*
 * Instantiator that creates objects by invoking a stored Method on a stored target.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.Method;

public class ReflectiveMethodInvoker extends Instantiator{
    public final Method method;
    public final Object target;

    public ReflectiveMethodInvoker(Method method,Object target){
        this.method=method;
        this.target=target;
    }

    @Override
    public <T> T newInstance(Class<T> cls)throws Exception{
        checkInstantiable(cls);
        // Passes the requested class as the only argument and casts the result to T unchecked.
        return (T)method.invoke(target,cls);
    }
}
