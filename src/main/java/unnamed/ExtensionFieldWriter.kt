/*
 * What DelegatingHolder's extension writer (role 1) writes: a message with extension fields kept
 * by descriptor, the descriptors (field number, wire field type, repeated or not), the protocol
 * buffer field types, the nested messages that write themselves, and the output stream that
 * encodes tags and values.
 * The one-letter members are the names the holder reads, each described where it is declared.
 */
package unnamed

import java.io.ByteArrayOutputStream

/**
 * Protocol buffer field types; i is the wire type a value of the type is written with (0 varint,
 * 1 fixed 64-bit, 2 length-delimited, 3 start group, 5 fixed 32-bit).
 */
enum class WireFieldType(@JvmField val i: Int) {
    DOUBLE(1),
    FLOAT(5),
    INT64(0),
    UINT64(0),
    INT32(0),
    FIXED64(1),
    FIXED32(5),
    BOOL(0),
    STRING(2),
    GROUP(3),
    MESSAGE(2),
    BYTES(2),
    UINT32(0),
    ENUM(0),
    SFIXED32(5),
    SFIXED64(1),
    SINT32(0),
    SINT64(0)
}

/** An extension field: h its number, i its field type and j whether it repeats. */
class ExtensionDescriptor(@JvmField val h: Int, @JvmField val i: WireFieldType, @JvmField val j: Boolean)

/** A message that writes its own fields (f) to an output. */
interface MessagePart {
    fun f(output: FieldOutput)
}

/** The extension fields of a message (a), sorted by field number. */
class ExtensionFields {
    @JvmField
    val a: java.util.TreeMap<ExtensionDescriptor, Any?> = java.util.TreeMap(compareBy<ExtensionDescriptor> { it.h })
}

/** A message with extension fields (h). */
class ExtensionFieldMessage {
    @JvmField
    val h = ExtensionFields()
}

/** Writes protocol buffer tags and values into a byte buffer; x writes the tag of a field. */
class FieldOutput {
    private val out = ByteArrayOutputStream()

    fun x(fieldNumber: Int, wireType: Int) {
        writeVarint(((fieldNumber shl 3) or wireType).toLong())
    }

    fun writeVarint(value: Long) {
        var rest = value
        while (rest and 0x7FL.inv() != 0L) {
            out.write(((rest and 0x7F) or 0x80).toInt())
            rest = rest ushr 7
        }
        out.write(rest.toInt())
    }

    fun writeFixed(value: Long, bytes: Int) {
        for (index in 0 until bytes) {
            out.write(((value ushr (8 * index)) and 0xFF).toInt())
        }
    }

    fun writeBytes(bytes: ByteArray) {
        writeVarint(bytes.size.toLong())
        out.write(bytes, 0, bytes.size)
    }

    fun toByteArray(): ByteArray = out.toByteArray()
}

/** Writes one field value without its tag (k), in the encoding its field type uses. */
object FieldValues {
    fun k(output: FieldOutput, type: WireFieldType, value: Any?) {
        when (type) {
            WireFieldType.DOUBLE -> output.writeFixed(java.lang.Double.doubleToRawLongBits((value as Number).toDouble()), 8)
            WireFieldType.FLOAT -> output.writeFixed(java.lang.Float.floatToRawIntBits((value as Number).toFloat()).toLong() and 0xFFFFFFFFL, 4)
            WireFieldType.INT64, WireFieldType.UINT64 -> output.writeVarint((value as Number).toLong())
            WireFieldType.INT32 -> output.writeVarint((value as Number).toInt().toLong())
            WireFieldType.UINT32 -> output.writeVarint((value as Number).toInt().toLong() and 0xFFFFFFFFL)
            WireFieldType.FIXED64, WireFieldType.SFIXED64 -> output.writeFixed((value as Number).toLong(), 8)
            WireFieldType.FIXED32, WireFieldType.SFIXED32 -> output.writeFixed((value as Number).toLong() and 0xFFFFFFFFL, 4)
            WireFieldType.BOOL -> output.writeVarint(if (value as Boolean) 1 else 0)
            WireFieldType.STRING -> output.writeBytes((value as String).toByteArray(Charsets.UTF_8))
            WireFieldType.BYTES -> output.writeBytes(value as ByteArray)
            WireFieldType.ENUM -> output.writeVarint(if (value is Enum<*>) value.ordinal.toLong() else (value as Number).toLong())
            WireFieldType.SINT32 -> {
                val v = (value as Number).toInt()
                output.writeVarint(((v shl 1) xor (v shr 31)).toLong() and 0xFFFFFFFFL)
            }
            WireFieldType.SINT64 -> {
                val v = (value as Number).toLong()
                output.writeVarint((v shl 1) xor (v shr 63))
            }
            WireFieldType.MESSAGE -> {
                val nested = FieldOutput()
                (value as MessagePart).f(nested)
                output.writeBytes(nested.toByteArray())
            }
            WireFieldType.GROUP -> (value as MessagePart).f(output)
        }
    }
}
