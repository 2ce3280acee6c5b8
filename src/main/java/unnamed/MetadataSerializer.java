/*
 * Reads the serialized data of a Kotlin metadata header. The data strings are turned back into
 * bytes (strings marked with a leading \u0000 hold one byte per char, older ones pack 7 bits per
 * char), which start with the length-delimited string table description followed by the message
 * itself. The message is split into its protocol buffer fields. Malformed data throws
 * IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MetadataSerializer {
    private MetadataSerializer() {
    }

    /**
     * Name resolver and declarations of a file facade or multifile part.
     */
    public static ColorPair readFacadeData(String[] data, String[] strings) {
        Reader reader = new Reader(decodeBytes(data));
        StringTableResolver resolver = readStringTable(reader, strings);
        return new ColorPair(resolver, new ClassProto(reader.readFields(reader.bytes.length)));
    }

    /**
     * Name resolver and declarations of a class.
     */
    public static ColorPair readClassData(String[] data, String[] strings) {
        Reader reader = new Reader(decodeBytes(data));
        StringTableResolver resolver = readStringTable(reader, strings);
        return new ColorPair(resolver, new PackageProto(reader.readFields(reader.bytes.length)));
    }

    private static StringTableResolver readStringTable(Reader reader, String[] strings) {
        int length = (int) reader.readVarint();
        Map<Integer, List<Object>> table = reader.readFields(reader.position + length);
        List<Integer> localNames = new ArrayList<>();
        List<Object> entries = table.get(5);
        if (entries != null) {
            for (Object entry : entries) {
                if (entry instanceof byte[]) {
                    Reader packed = new Reader((byte[]) entry);
                    while (packed.position < packed.bytes.length) {
                        localNames.add((int) packed.readVarint());
                    }
                } else {
                    localNames.add(((Long) entry).intValue());
                }
            }
        }
        return new StringTableResolver(strings, localNames);
    }

    public static byte[] decodeBytes(String[] data) {
        String[] parts = data;
        if (parts.length > 0 && !parts[0].isEmpty()) {
            char marker = parts[0].charAt(0);
            if (marker == '\u0000') {
                return stringsToBytes(dropMarker(parts));
            }
            if (marker == '\uffff') {
                parts = dropMarker(parts);
            }
        }
        byte[] bytes = stringsToBytes(parts);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((bytes[i] + 0x7F) & 0x7F);
        }
        return decode7to8(bytes);
    }

    private static String[] dropMarker(String[] data) {
        String[] result = data.clone();
        result[0] = result[0].substring(1);
        return result;
    }

    private static byte[] stringsToBytes(String[] strings) {
        int length = 0;
        for (String s : strings) {
            length += s.length();
        }
        byte[] result = new byte[length];
        int index = 0;
        for (String s : strings) {
            for (int i = 0; i < s.length(); i++) {
                result[index++] = (byte) s.charAt(i);
            }
        }
        return result;
    }

    /**
     * Joins the low 7 bits of consecutive bytes back into 8-bit bytes.
     */
    private static byte[] decode7to8(byte[] data) {
        int resultLength = 7 * data.length / 8;
        byte[] result = new byte[resultLength];
        int byteIndex = 0;
        int bit = 0;
        for (int i = 0; i < resultLength; i++) {
            int firstPart = (data[byteIndex] & 0xFF) >>> bit;
            byteIndex++;
            int secondPart = (data[byteIndex] & ((1 << (bit + 1)) - 1)) << (7 - bit);
            result[i] = (byte) (firstPart + secondPart);
            if (bit == 6) {
                byteIndex++;
                bit = 0;
            } else {
                bit++;
            }
        }
        return result;
    }

    /**
     * Protocol buffer wire reader: varints, fixed 32 and 64 bit values and length-delimited
     * fields; groups are not used by metadata and are rejected.
     */
    static final class Reader {
        final byte[] bytes;
        int position;

        Reader(byte[] bytes) {
            this.bytes = bytes;
        }

        long readVarint() {
            long result = 0;
            int shift = 0;
            while (true) {
                if (this.position >= this.bytes.length || shift >= 64) {
                    throw new IllegalStateException("Truncated or malformed varint in metadata");
                }
                byte b = this.bytes[this.position++];
                result |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
                shift += 7;
            }
        }

        long readFixed(int size) {
            if (this.position + size > this.bytes.length) {
                throw new IllegalStateException("Truncated metadata");
            }
            long result = 0;
            for (int i = 0; i < size; i++) {
                result |= (long) (this.bytes[this.position++] & 0xFF) << (8 * i);
            }
            return result;
        }

        Map<Integer, List<Object>> readFields(int end) {
            Map<Integer, List<Object>> fields = new LinkedHashMap<>();
            while (this.position < end) {
                long key = readVarint();
                int number = (int) (key >>> 3);
                int wireType = (int) (key & 7);
                Object value;
                switch (wireType) {
                    case 0:
                        value = readVarint();
                        break;
                    case 1:
                        value = readFixed(8);
                        break;
                    case 2: {
                        int length = (int) readVarint();
                        if (length < 0 || this.position + length > this.bytes.length) {
                            throw new IllegalStateException("Truncated metadata field " + number);
                        }
                        byte[] content = new byte[length];
                        System.arraycopy(this.bytes, this.position, content, 0, length);
                        this.position += length;
                        value = content;
                        break;
                    }
                    case 5:
                        value = readFixed(4);
                        break;
                    default:
                        throw new IllegalStateException("Unsupported wire type " + wireType + " in metadata");
                }
                List<Object> values = fields.get(number);
                if (values == null) {
                    values = new ArrayList<>();
                    fields.put(number, values);
                }
                values.add(value);
            }
            return fields;
        }
    }
}
