package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;
import java.util.Arrays;

/** Checks the start of a stream for the MP4 atoms ftyp, moov, moof and mvex. */
public final class Mp4Sniffer {

    /**
     * The default number of bytes to check for the presence of mp4 atoms when determining if the
     * input is mp4.
     */
    private static final int MP4_SNIFFING_LENGTH = 4 * 1024;

    /** Additional brands accepted in the ftyp atom: the ISO base media and MP4 brands. */
    public static final int[] MP4_CONTAINER_ATOMS = new int[] {
            1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, // isom, iso2-iso6, iso9
            1836069937, 1836069938, 1635148593, 1752589105, 1751479857, 1635135537, // mp41, mp42, avc1, hvc1, hev1, av01
            1295275552, 1295270176, 1714714144, 1903435808 // "M4V ", "M4A ", "f4v ", "qt  "
    };

    public static boolean sniff(ExtractorInput input, boolean isClipping, boolean successIfAtomMdatFound) throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) (inputLength != -1 && inputLength <= MP4_SNIFFING_LENGTH
                ? inputLength : MP4_SNIFFING_LENGTH);

        ByteArray buffer = new ByteArray(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean foundMdatBoxFirst = false;
        while (bytesSearched < bytesToSearch) {
            // Read an atom header.
            buffer.reset(8);
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();

            int headerSize = 8;
            if (atomSize == 1) {
                // The extended atom size is contained in the next 8 bytes.
                input.peekFully(buffer.data, 8, 8);
                buffer.setLimit(16);
                atomSize = buffer.readUnsignedLong();
                headerSize = 16;
            } else if (atomSize == 0) {
                // The atom extends to the end of the stream. The length is the end minus current peek.
                long endPosition = input.getLength();
                if (endPosition != -1) {
                    atomSize = endPosition - input.getPeekPosition() + headerSize;
                }
            }
            if (atomSize < headerSize) {
                return false;
            }
            bytesSearched += headerSize;
            if (atomType == 1836019574) { // "moov"
                // We have seen the moov atom. We increase the search size to make sure we don't miss a
                // later atom because the first bytes contain atoms of undetermined length.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1 && bytesToSearch > inputLength) {
                    // The search length cannot be longer than the stream length, if known.
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            if (atomType == 1836019558 || // "moof"
                    atomType == 1836475768) { // "mvex"
                foundMdatBoxFirst = true;
                break;
            }
            if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
                break;
            }
            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            if (atomType == 1718909296) { // "ftyp"
                if (atomDataSize < 8) {
                    return false;
                }
                buffer.reset(atomDataSize);
                input.peekFully(buffer.data, 0, atomDataSize);
                int numAtoms = atomDataSize / 4;
                for (int i = 0; i < numAtoms; i++) {
                    if (i == 1) {
                        // This index refers to the "minor version" field, not a brand.
                        buffer.skipBytes(4);
                    } else {
                        int currentAtomType = buffer.readInt();
                        if ((currentAtomType >>> 8) == 3368816 ||  // 3GPP brand prefix
                                (currentAtomType == 1751476579 && successIfAtomMdatFound) ||
                                Arrays.stream(MP4_CONTAINER_ATOMS).anyMatch(x -> x == currentAtomType)
                        ) {
                            foundGoodFileType = true;
                            break;
                        }
                    }
                }
                if (!foundGoodFileType) {
                    return false;
                }
            } else if (atomDataSize != 0) {
                input.advancePeekPosition(atomDataSize);
            }
        }

        return foundGoodFileType && isClipping == foundMdatBoxFirst;
    }
}
