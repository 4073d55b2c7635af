/*
 * Abstraction over a reflective Member that can be called with an argument array and reports its
 * parameter types, return type and underlying member.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberInvoker<M extends Member> {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List<Type> getParameterTypes();

    M getMember();

    Type getReturnType();
}
