/*
 * A raw activity result kept until its key registers: the result code and the returned intent.
 * It is parcelable, so it survives in the registry's saved state.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;

    public PendingActivityResult(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public static final Creator<PendingActivityResult> CREATOR = new Creator<PendingActivityResult>() {
        @Override
        public PendingActivityResult createFromParcel(Parcel in) {
            int code = in.readInt();
            Intent intent = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
            return new PendingActivityResult(intent, code);
        }

        @Override
        public PendingActivityResult[] newArray(int size) {
            return new PendingActivityResult[size];
        }
    };
}
