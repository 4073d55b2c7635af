/*
 * Read access to an enum value message: its name as text and as bytes, its number, and its options
 * by list, by index and by count.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.protobuf.Option;

import java.util.List;

public interface EnumValueOrBuilder extends
    ProtoMessageOrBuilder {

  String getName();

  ByteString
      getNameBytes();

  int getNumber();

  List<Option>
      getOptionsList();

  Option getOptions(int index);

  int getOptionsCount();

  @Override
  ProtoMessage getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
