/*
 * Gives read access to a clip, its flags, its source and the platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContentInfo {
   ClipData getClip();

   int getFlags();

   int getSource();

   ContentInfo getContentInfo();
}
