/*
 * Base of the app's activity result contracts, each subclass picked by a kind (the byte program
 * builder uses kind 29): parseResult turns an activity's answer into the contract's result, by
 * default the returned Intent, or null when the activity did not answer OK. The static part holds
 * the client type the settings follow (current), and reads the emoji metadata table of a font
 * file (readMetadata).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BrushSource {
    /** The real client type behind FROMSETTINGS, as Client.getEffectiveType last saw it. */
    public static ClientType current;

    public final int kind;

    protected BrushSource(int kind) {
        this.kind = kind;
    }

    public Object parseResult(Intent data, int resultCode) {
        return resultCode == Activity.RESULT_OK ? data : null;
    }

    /**
     * Finds the "meta" table of an OpenType font, then its "Emji" data map entry, and reads the
     * emoji metadata list stored there.
     */
    public static MetadataList readMetadata(ByteBuffer font) {
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(4);
        int tableCount = buffer.getShort() & 0xFFFF;
        buffer.position(12);
        long metaOffset = -1;
        for (int index = 0; index < tableCount; index++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == 0x6D657461) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IllegalStateException("Cannot read metadata.");
        }
        buffer.position((int) metaOffset + 12);
        long mapCount = buffer.getInt() & 0xFFFFFFFFL;
        for (long index = 0; index < mapCount; index++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == 0x456D6A69 || tag == 0x656D6A69) {
                buffer.position((int) (metaOffset + dataOffset));
                return MetadataList.getRootAsMetadataList(buffer.slice());
            }
        }
        throw new IllegalStateException("Cannot read metadata.");
    }
}
