package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;
import java.util.List;

/**
 * Extends the raw List type, so the inherited add and get take and return Object unchecked. The
 * typed methods below give ByteString and byte[] access to the same positions. getRaw and
 * getUnderlyingElements return elements in whatever form they are stored, so callers must not
 * assume a single element type there. Typed and raw access share one index space, and mergeFrom
 * appends another list's elements to this one.
 */
public interface ByteStringList extends List {

  /**
   * Getter for ByteStrings.
   *
   * @param index - the element index.
   * @return ByteString object of the element.
   */
  ByteString getByteString(int index);

  /**
   * Adds a ByteString element to the List.
   *
   * @param element a ByteString.
   */
  void add(ByteString element);

  /**
   * Sets a ByteString element to the List at the given index.
   *
   * @param index index of the element.
   * @param element a ByteString.
   */
  void set(int index, ByteString element);

  /**
   * Adds a byte[] element to the List.
   *
   * @param element a byte array.
   */
  void add(byte[] element);

  /**
   * Sets a byte array element to the List at the given index.
   *
   * @param index index of the element.
   * @param element a byte array.
   */
  void set(int index, byte[] element);

  /**
   * Getter for byte array.
   *
   * @param index - the element index.
   * @return byte array of the element.
   */
  byte[] getByteArray(int index);

  /**
   * Adds a Collection of ByteStrings to the end of the list.
   *
   * @param c a collection of ByteStrings to be added.
   * @return <tt>true</tt> if this list changed as a result of the call
   */
  boolean addAllByteString(Collection<? extends ByteString> c);

  /**
   * Adds a Collection of byte array elements to the end of the list.
   *
   * @param c a collection of byte array elements to be added.
   * @return <tt>true</tt> if this list changed as a result of the call
   */
  boolean addAllByteArray(Collection<byte[]> c);

  /**
   * Merges all of the elements of {@code other} into this list.
   *
   * @param other the ByteStringList to copy items from.
   */
  void mergeFrom(ByteStringList other);

  /**
   * Returns the underlying elements of this list.
   */
  List<?> getUnderlyingElements();

  /**
   * Returns the elements of this list as a List<byte[]>.
   */
  List<byte[]> asByteArrayList();

  /**
   * Returns the elements of this list as a List<ByteString>.
   */
  List<ByteString> asByteStringList();

  /**
   * Returns an unmodifiable view of the list.
   *
   * @return an unmodifiable view of the list
   */
  ByteStringList getUnmodifiableView();

  /**
   * Gets the underlying raw element at the given index.
   *
   * @param index the index of the raw element to get.
   * @return the raw element.
   */
  Object getRaw(int index);
}
